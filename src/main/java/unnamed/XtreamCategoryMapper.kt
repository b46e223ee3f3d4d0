package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import unnamed.ChannelDao as ContentCounts
import unnamed.DatabaseHolder as JsonCodec
import unnamed.PlaybackImportGate as Logger
import unnamed.SyncMarkChecker as SyncMarkRepository
import java.io.Serializable
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.coroutineScope
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity
import java.util.ArrayList
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.network.xtream.XtreamCategory
import tv.solvirio.core.network.xtream.XtreamClient
import tv.solvirio.core.network.xtream.XtreamCredentials
import unnamed.ItemType as ContentType
import unnamed.PlaylistConfig as XtreamAccount

class XtreamCategoryMapper(
    val client: XtreamClient,
    val categoryDao: ContentCounts,
    val streamDao: JsonCodec,
    val settings: Logger,
    val guard: SyncMarkRepository,
    val timeProvider: CoroutineDispatcher,
) : ImportPlaylistUseCase {
    /** [categoryDao] under the name countUpdater reads. */
    val channelDao: ContentCounts get() = categoryDao

    override val vodRepository: JsonCodec get() = streamDao

    suspend fun fetchCategories(
        account: XtreamAccount,
        credentials: XtreamCredentials,
        type: ContentType,
        fetchedAt: Long,
    ): List<CategoryEntity> {
        // Ordinals 0, 1 and 2 map to live, VOD and series. Any other value throws.
        val response = when (type.ordinal) {
            0 -> client.liveCategories(credentials, account.userAgent)
            1 -> client.vodCategories(credentials, account.userAgent)
            2 -> client.seriesCategories(credentials, account.userAgent)
            else -> throw NoWhenBranchMatchedException()
        }
        // A response without data yields an empty result, not an error.
        val categories = response.getOrNull() as List<*>? ?: emptyList<Any?>()

        val entities = ArrayList<CategoryEntity>()
        // The sort order is the position in the raw response. Skipped entries leave gaps in the
        // numbering.
        categories.forEachIndexed { index, element ->
            val category = element as XtreamCategory
            val id = category.id
            val entity: CategoryEntity?
            if (id != null) {
                val name = category.name?.trim() ?: ""
                // Entries with a missing id, a blank name after trimming, or no scoped id are
                // dropped silently.
                if (name.length != 0) {
                    val categoryId = AdultContentFilter.cacheKey(account, id)
                    if (categoryId != null) {
                        val parentId = category.parentId
                        // The parent id is scoped to the account the same way. A missing parent
                        // stays null.
                        val scopedParentId = if (parentId != null) AdultContentFilter.cacheKey(account, parentId) else null
                        val isAdult = AdultContentFilter.containsAdultKeyword(name)
                        entity = CategoryEntity(
                            categoryId,
                            account.id,
                            type.name,
                            name,
                            scopedParentId,
                            sortOrder = index,
                            isAdult = isAdult,
                            syncedAt = fetchedAt,
                        )
                    } else {
                        entity = null
                    }
                } else {
                    entity = null
                }
            } else {
                entity = null
            }
            if (entity != null) {
                entities.add(entity)
            }
        }
        // The declared type is Serializable, but the value is always an ArrayList of
        // CategoryEntity, which may be empty.
        return entities
    }

    /** The stream list of one kind ([type]: live, movies or series) of the panel, to hand to [importStreams]. */
    fun fetchStreams(credentials: XtreamCredentials, account: XtreamAccount, type: ContentType): StreamListLoader =
        StreamListLoader(type.ordinal, this, credentials, account)

    /** [settings] under the name BatchFlushSuspendLambda reads: the batch size, the queue's capacity, the pause. */
    val batchWriter: Logger get() = settings

    /** The dispatcher the stream list is decoded on while BatchFlushSuspendLambda writes. */
    val context: CoroutineDispatcher get() = timeProvider

    /**
     * Streams the list [fetch] gives through the first commit's BatchFlushSuspendLambda: decoded on
     * [timeProvider] while it writes, each item turned into a row with [transform] (null drops it),
     * the rows handed to [store] in batches; [onProgress] gets the rows stored so far. Returns the
     * number of rows stored, or the error that stopped the list (the batches stored before it stay).
     */
    suspend fun <T, E : Any> importStreams(
        fetch: suspend () -> StreamListLoader,
        transform: (T) -> E?,
        store: suspend (List<E>) -> Unit,
        onProgress: (Int, Int?) -> Unit,
    ): ImportResult<Int> = coroutineScope {
        val loader = fetch()
        val sink = AtomicReference<SinkWrapper?>()
        @Suppress("UNCHECKED_CAST")
        val flush = BatchFlushSuspendLambda(
            this@XtreamCategoryMapper,
            { item -> transform(item as T) },
            { batch -> store(batch as List<E>) },
            { stored -> onProgress(stored, null) },
            { listener -> loader((listener as SinkWrapper).also { sink.set(it) }) },
        )
        try {
            @Suppress("UNCHECKED_CAST")
            flush.invoke(this) as ImportResult<Int>
        } catch (e: Throwable) {
            // A producer waiting on the full queue would wait for ever once its reader stops.
            sink.get()?.cancel()
            throw e
        }
    }

    /** Writes live channels stamped with the run [runId]; returns how many are new or changed. */
    suspend fun saveChannels(batch: List<ChannelEntity>, runId: Long): Int =
        Counter().also { countUpdater(batch, it, this, runId) }.value

    /** Writes movies and their category and genre links stamped with [runId]; returns how many are new or changed. */
    suspend fun saveMovies(batch: List<MovieEntity>, account: XtreamAccount, categoryNames: Map<String, String>, runId: Long): Int =
        Ref.IntRef().also { EntityCategoryBatcher(it, this, runId, account, categoryNames, true).batch(batch) }.element

    /** Writes series and their category and genre links stamped with [runId]; returns how many are new or changed. */
    suspend fun saveSeries(batch: List<SeriesEntity>, account: XtreamAccount, categoryNames: Map<String, String>, runId: Long): Int =
        Ref.IntRef().also { EntityCategoryBatcher(it, this, runId, account, categoryNames, false).batch(batch) }.element

    private companion object
}
