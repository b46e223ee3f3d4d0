package unnamed

public class ListProcessor(
    private val resultWebTorrentStreamUrl: QueryDatabase,
    private val output: List<*>,
    private val type: Int,
) {
    public suspend fun run(): Unit {
        // Type 0 inserts the rows, and any other value updates them.
        if (type == 0) {
            QueryDatabaseWriter.insertAll(resultWebTorrentStreamUrl, output)
        } else {
            QueryDatabaseWriter.updateAll(resultWebTorrentStreamUrl, output)
        }
    }
}
