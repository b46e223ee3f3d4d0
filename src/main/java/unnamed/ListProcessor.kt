package unnamed

public class ListProcessor(
    private val resultWebTorrentStreamUrl: QueryDatabase,
    private val output: List<*>,
    private val type: Int,
) {
    /** DatabaseOpsKt's order (syncMovies type 0, syncSeries type 1): the DAO, the rows, the caller's continuation, the type. */
    constructor(dao: QueryDatabase, output: List<*>, continuation: Any?, type: Int) : this(dao, output, type)

    public suspend fun run(): Unit {
        // Type 0 inserts the rows, and any other value updates them.
        if (type == 0) {
            QueryDatabaseWriter.insertAll(resultWebTorrentStreamUrl, output)
        } else {
            QueryDatabaseWriter.updateAll(resultWebTorrentStreamUrl, output)
        }
    }
}
