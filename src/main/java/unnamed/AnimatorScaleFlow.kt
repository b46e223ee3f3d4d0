/*
 * Runs one of four unrelated suspend routines, chosen by the caseId that each public constructor
 * fixes, through a single suspend function type. Case 0 reads the current contents of its Ref
 * wrappers and forwards them to fetchAndDecode. Case 1 executes a load, registers memory callbacks
 * once, stores the result in the cache and wraps it in a SuccessfulLoad. Case 2 saves a queued
 * item and records playback history. The else branch, used by case 3, emits the animator duration
 * scale to the receiving collector whenever its channel delivers a signal.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every field is nullable with a null default because each constructor fills only the fields its
 * case reads; the `!!` checks in a branch assume the caseId and field set came from the matching
 * constructor.
 */
class AnimatorScaleFlow private constructor(
    private val caseId: Int,
    private val engine: ImageEngine? = null,
    private val componentsRef: Ref.ObjectRef<ComponentRegistry>? = null,
    private val sourceRef: Ref.ObjectRef<FetchedSource>? = null,
    private val request: LoadRequest? = null,
    private val data: Any? = null,
    private val optionsRef: Ref.ObjectRef<LoadOptions>? = null,
    private val options: LoadOptions? = null,
    private val listener: LoadListener? = null,
    private val cacheKey: CacheKey? = null,
    private val chain: InterceptorChain? = null,
    private val queuedItem: QueuedItem? = null,
    private val entry: MediaEntry? = null,
    private val session: PlaybackSession? = null,
    private val progress: PlaybackProgress? = null,
    private val resolver: ContentResolver? = null,
    private val uri: Uri? = null,
    private val observer: ContentObserver? = null,
    private val channel: Channel<Unit>? = null,
    private val context: Context? = null,
) : suspend (Any?) -> Any? {

    constructor(
        engine: ImageEngine,
        componentsRef: Ref.ObjectRef<ComponentRegistry>,
        sourceRef: Ref.ObjectRef<FetchedSource>,
        request: LoadRequest,
        data: Any,
        optionsRef: Ref.ObjectRef<LoadOptions>,
        listener: LoadListener,
    ) : this(
        0,
        engine = engine,
        componentsRef = componentsRef,
        sourceRef = sourceRef,
        request = request,
        data = data,
        optionsRef = optionsRef,
        listener = listener,
    )

    /**
     * Case 1 constructor; chain may be null, and then the last SuccessfulLoad flag is false.
     */
    constructor(
        engine: ImageEngine,
        request: LoadRequest,
        data: Any,
        options: LoadOptions,
        listener: LoadListener,
        cacheKey: CacheKey,
        chain: InterceptorChain?,
    ) : this(
        1,
        engine = engine,
        request = request,
        data = data,
        options = options,
        listener = listener,
        cacheKey = cacheKey,
        chain = chain,
    )

    /**
     * Case 2 constructor; queuedItem and entry are optional and each skips only its own step when
     * null, while session and progress are required.
     */
    constructor(
        queuedItem: QueuedItem?,
        entry: MediaEntry?,
        session: PlaybackSession,
        progress: PlaybackProgress,
    ) : this(
        2,
        queuedItem = queuedItem,
        entry = entry,
        session = session,
        progress = progress,
    )

    /**
     * Case 3 constructor; the channel is the only thing that triggers emissions, and the observer
     * stays registered on uri only while collection runs.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: ContentObserver,
        channel: Channel<Unit>,
        context: Context,
    ) : this(
        3,
        resolver = resolver,
        uri = uri,
        observer = observer,
        channel = channel,
        context = context,
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        when (caseId) {
            0 -> {
                // The refs are read when the block runs, not when it is created
                return engine!!.fetchAndDecode(
                    componentsRef!!.element,
                    sourceRef!!.element,
                    request!!,
                    data,
                    optionsRef!!.element,
                    listener!!,
                )
            }
            1 -> {
                val engine = engine!!
                val request = request!!
                // The load runs before callback registration and caching, so if execute throws,
                // neither of those steps happens.
                val result = engine.execute(request, data, options!!, listener!!)
                val callbacks = engine.callbacks
                // Register for memory callbacks once while the loader is alive, otherwise shut down
                synchronized(callbacks) {
                    val loader = callbacks.loaderRef.get()
                    if (loader != null) {
                        // registeredContext also serves as the once-only flag: after the first
                        // registration it is non-null, so later calls skip registering again.
                        if (callbacks.registeredContext == null) {
                            val appContext = loader.settings.context
                            callbacks.registeredContext = appContext
                            appContext.registerComponentCallbacks(callbacks.componentCallbacks)
                        }
                    } else {
                        callbacks.shutdown()
                    }
                }
                // store reports whether the result was cached, and only then does the result
                // expose cacheKey; a false return gives a null key.
                val cached = engine.cacheService.store(cacheKey!!, request, result)
                return SuccessfulLoad(
                    result.image,
                    request,
                    result.source,
                    if (cached) cacheKey else null,
                    result.diskKey,
                    result.sampled,
                    chain != null && chain.placeholderCached,
                )
            }
            2 -> {
                val session = session!!
                // The queued item is saved even when entry is null and no history is written.
                if (queuedItem != null) {
                    session.queue.save(queuedItem)
                }
                val entry = entry ?: return Unit
                val progress = progress!!
                val history = session.history
                val now = session.clock.now()
                // The history entry takes its timestamp from the session clock and its position
                // from progress.
                history.record(now, entry.id, entry.source, progress.position, defaultExtras())
                return Unit
            }
            else -> {
                val collector = receiver as FlowCollector<Float>
                // With notifyForDescendants false, only changes to this exact uri reach the
                // observer.
                resolver!!.registerContentObserver(uri!!, false, observer!!)
                try {
                    // Each signal from the observer re-reads the current scale
                    for (i in channel!!) {
                        collector.emit(
                            Settings.Global.getFloat(
                                context!!.contentResolver,
                                Settings.Global.ANIMATOR_DURATION_SCALE,
                                1.0f
                            )
                        )
                    }
                } finally {
                    resolver.unregisterContentObserver(observer)
                }
                return Unit
            }
        }
    }
}
