/*
 * One class serves several unrelated jobs, chosen by the constructor that ran. Each constructor
 * sets kind and fills the untyped slots source, target, store and state, and each method casts
 * those slots to the types its own constructor put there, so a method called on slots from another
 * constructor can throw at the cast. The emoji constructor does all its work at once, building a
 * char table and a trie. The other jobs keep state between calls: the scheduled-task map, the
 * migration signal, the view-model cache and the reused animation vectors.
 */
package unnamed

import android.graphics.Typeface
import android.os.Handler
import java.io.IOException
import java.net.Socket
import java.nio.ByteBuffer
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.KSerializer

/**
 * SectionSyncManager's cases whose types exist nowhere in the tree; this file stays out of the build (README).
 * 3: the emoji metadata trie (EmojiMetadataList, EmojiTrieNode); 1: a socket connection (DuplexConnection,
 * SocketSource, SocketSink); 2 and 8: delayed work tokens (WorkToken, StateRegistry); 4: a pointer interop
 * filter (InteropFilter, InputEvent); 5: a serializer's query builder (KSerializer descriptor `a()`);
 * 6: a channel-backed consumer (TaskScope, MessageConsumer); 0: a persistent store's migrations
 * (PersistentStore, SimpleMutex); 9: vector animation and decay (VectorAnimSpec, AnimVector, AnimProvider);
 * 11: a view-model store (ViewModelCache, ViewModelFactory). Nothing built constructs these kinds.
 */
class SectionSyncManagerParked : DuplexConnection, VectorAnimSpec {
    /**
     * Each constructor sets this once to the case number it builds. No method here reads it; each
     * method relies instead on the slots its constructor filled.
     */
    var kind: Int = 0
    var source: Any? = null
    var target: Any? = null
    var store: Any? = null
    var state: Any? = null

    /**
     * Reads the metadata list's entries into two structures: state, a char array with two slots
     * per entry, and store, a trie root that every entry is put into.
     */
    constructor(typeface: Typeface, metadataList: EmojiMetadataList) {
        this.kind = 3
        this.target = typeface
        this.source = metadataList
        this.store = EmojiTrieNode(1024)
        // Vector length of field 6, read straight from the flatbuffer.
        val listOffset = metadataList.fieldOffset(6)
        val listLength: Int
        // A zero field offset means the flatbuffer table lacks the field, so the length counts as
        // 0 and the array is empty.
        if (listOffset != 0) {
            val fieldPos = listOffset + metadataList.position
            // The field holds an offset relative to its own position; adding fieldPos gives the
            // vector, whose first int is its element count.
            val vectorPos = (metadataList.buffer as ByteBuffer).getInt(fieldPos) + fieldPos
            listLength = (metadataList.buffer as ByteBuffer).getInt(vectorPos)
        } else {
            listLength = 0
        }
        this.state = CharArray(listLength * 2)
        val countOffset = metadataList.fieldOffset(6)
        val count: Int
        if (countOffset != 0) {
            val fieldPos = countOffset + metadataList.position
            val vectorPos = (metadataList.buffer as ByteBuffer).getInt(fieldPos) + fieldPos
            count = (metadataList.buffer as ByteBuffer).getInt(vectorPos)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val entry = EmojiEntry(this, index)
            val idItem = entry.metadataItem()
            val idOffset = idItem.fieldOffset(4)
            // Writes field 4's int (0 when absent) as a code point at chars index*2 and index*2+1,
            // so entry 3 writes at 6 and 7. A code point above U+FFFF fills both chars; an invalid
            // one makes toChars throw IllegalArgumentException.
            Character.toChars(
                if (idOffset != 0) (idItem.buffer as ByteBuffer).getInt(idOffset + idItem.position) else 0,
                this.state as CharArray,
                index * 2
            )
            val lengthItem = entry.metadataItem()
            val codepointsOffset = lengthItem.fieldOffset(16)
            val codepointsLength: Int
            if (codepointsOffset != 0) {
                val fieldPos = codepointsOffset + lengthItem.position
                val vectorPos = (lengthItem.buffer as ByteBuffer).getInt(fieldPos) + fieldPos
                codepointsLength = (lengthItem.buffer as ByteBuffer).getInt(vectorPos)
            } else {
                codepointsLength = 0
            }
            // An entry whose field-16 vector is missing or empty stops the whole construction with
            // IllegalArgumentException.
            require(codepointsLength > 0) { "invalid metadata codepoint length" }
            val root = this.store as EmojiTrieNode
            val putItem = entry.metadataItem()
            val putOffset = putItem.fieldOffset(16)
            val putLength: Int
            if (putOffset != 0) {
                val fieldPos = putOffset + putItem.position
                val vectorPos = (putItem.buffer as ByteBuffer).getInt(fieldPos) + fieldPos
                putLength = (putItem.buffer as ByteBuffer).getInt(vectorPos)
            } else {
                putLength = 0
            }
            // putLength re-reads the field checked above, so the end index putLength - 1 is 0 or
            // more; a length of 3 passes 0 and 2.
            root.put(entry, 0, putLength - 1)
        }
    }

    /**
     * Only the socket constructor puts a SocketSource in target and a SocketSink in store, so
     * these getters hold just for kind 1.
     */
    override val localStore: ConnectionSource
        get() = this.target as SocketSource

    override val remoteStore: ConnectionSink
        get() = this.store as SocketSink

    override val isClosed: Boolean
        get() = false

    /**
     * Kind 8: takes the token's task out of the map under the store lock, the same lock schedule
     * holds, then removes it from the handler queue. A token with no map entry does nothing.
     */
    fun cancel(token: WorkToken) {
        val runnable = synchronized(this.store!!) {
            (this.target as MutableMap<WorkToken, Runnable>).remove(token)
        }
        if (runnable != null) {
            ((this.source as ValueHolder).value as Handler).removeCallbacks(runnable)
        }
    }

    /**
     * Kind 4: forwards a pointer event to the filter. Any consumed change turns the whole event
     * into a cancel and ends the call.
     */
    fun dispatchToView(event: InputEvent, consume: Boolean) {
        val filter = this.target as InteropFilter
        val changes = event.changes
        val size = changes.size
        for (index in 0 until size) {
            if ((changes[index] as InputChange).isConsumed()) {
                dispatchCancel(event)
                return
            }
        }
        // The kind-4 constructor leaves source null, so this throws until layout coordinates are
        // stored there.
        val coordinates = this.source as LayoutCoords? ?: error("layoutCoordinates not set")
        UiSupport.dispatchWithOffset(event, coordinates.localToRoot(0L), DispatchCallback(this, filter, 8), false)
        // Only when state reads Dispatching after the forward are the changes consumed (when
        // consume is true), and movement consumption is then suppressed unless the filter
        // disallows intercept.
        if (this.state == DispatchState.Dispatching) {
            if (consume) {
                val changeCount = changes.size
                for (index in 0 until changeCount) {
                    (changes[index] as InputChange).consume()
                }
            }
            val internal = event.internalEvent
            if (internal != null) {
                internal.suppressMovementConsumption = !filter.disallowIntercept
            }
        }
    }

    /**
     * Fills one velocity per dimension from the provider's animation at that index into a vector
     * cached in store. It is created from initialVelocity on first use and returned again on every
     * call, so a caller's earlier result is overwritten.
     */
    override fun velocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector {
        var velocityVector = this.store as AnimVector?
        if (velocityVector == null) {
            velocityVector = initialVelocity.newInstance()
            this.store = velocityVector
        }
        val size = velocityVector.size()
        for (index in 0 until size) {
            (this.store as AnimVector).set(
                (this.source as AnimProvider).animAt(index).velocityFromNanos(
                    playTimeNanos,
                    initialValue.get(index),
                    targetValue.get(index),
                    initialVelocity.get(index)
                ),
                index
            )
        }
        return this.store as AnimVector
    }

    /**
     * Kind 0: with one or more migrations, the read runs inside the coordinator's lock through
     * MigrationsBlock; with none (null or empty), it reads directly. Either way the loaded state
     * goes to cache.update.
     */
    suspend fun readAndCache() {
        val persistentStore = this.target as PersistentStore
        val migrations = this.store as List<*>?
        val loaded: StoreState
        if (migrations != null && !migrations.isEmpty()) {
            loaded = persistentStore.coordinator().withLock(MigrationsBlock(persistentStore, this, null)) as StoreState
        } else {
            loaded = persistentStore.readState(false) as StoreState
        }
        persistentStore.cache.update(loaded)
    }

    /**
     * Per dimension, the fling for the initial velocity gives a duration in ms and a distance, and
     * the spline coefficient at the elapsed fraction scales distance/duration, times 1000 for per
     * second. For example, a positive velocity with distance 500, duration 250 and coefficient 0.5
     * gives 0.5 * 500 / 250 * 1000 = 1000.
     */
    fun decayVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        var velocityVector = this.store as AnimVector?
        if (velocityVector == null) {
            velocityVector = initialValue.newInstance()
            this.store = velocityVector
        }
        val size = velocityVector.size()
        for (index in 0 until size) {
            val provider = this.source as AnimProvider
            val velocity = initialVelocity.get(index)
            val playTimeMillis = playTimeNanos / 1000000L
            val info = (provider.spec as FlingCalculator).flingInfo(velocity)
            val duration = info.duration
            val coefficient = SplineCurve.at(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).velocityCoefficient
            (this.store as AnimVector).set(
                Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0f,
                index
            )
        }
        return this.store as AnimVector
    }

    /**
     * Kind 11: under the lock in target, returns the model cached under key when it is a
     * modelClass instance, reattaching saved state if the factory has a lifecycle. Otherwise the
     * factory makes a new model, which takes that entry.
     */
    fun getViewModel(modelClass: ModelClass, key: String): ViewModelBase {
        var model: ViewModelBase?
        synchronized(this.target as LockObject) {
            model = (this.source as ViewModelCache).models[key] as ViewModelBase?
            if (modelClass.isInstance(model)) {
                val factory = this.state as ViewModelFactory
                if (factory is SavedStateFactory) {
                    val lifecycle = factory.lifecycle
                    if (lifecycle != null) {
                        UiSupport.attachSavedState(model!!, factory.registry!!, lifecycle)
                    }
                }
            } else {
                val extras = MutableExtras(this.store as CreationExtrasBase)
                extras.values[ViewModelKeys.MODEL_KEY] = key
                val factory = this.state as ViewModelFactory
                // Fall back to the older factory overloads when the newer one isn't implemented.
                model = try {
                    factory.createFromKClass(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.createWithExtras(ClassMapping.javaClassOf(modelClass), extras)
                    } catch (e1: AbstractMethodError) {
                        factory.createPlain(ClassMapping.javaClassOf(modelClass))
                    }
                }
                val previous = (this.source as ViewModelCache).models.put(key, model!!)
                // A model of another class cached under the same key is cleared once replaced.
                previous?.clear()
            }
        }
        return model!!
    }

    /**
     * Kind 0: the signal is checked before and again after taking the mutex, so callers queued on
     * the lock read only once. If readAndCache throws, the signal stays incomplete, finally still
     * releases the mutex, and a later call reads again.
     */
    suspend fun initialize() {
        val signal = this.state as CompletableSignal
        if (signal.isCompleted()) return
        val mutex = this.source as SimpleMutex
        mutex.lock()
        try {
            if (signal.isCompleted()) return
            readAndCache()
            signal.complete(Unit)
        } finally {
            mutex.unlock(null)
        }
    }

    fun dispatchCancel(event: InputEvent) {
        if (this.state == DispatchState.Dispatching) {
            val coordinates = this.source as LayoutCoords? ?: error("layoutCoordinates not set")
            UiSupport.dispatchWithOffset(event, coordinates.localToRoot(0L), CancelCallback(21, this.target as InteropFilter), true)
        }
        this.state = DispatchState.NotDispatching
    }

    /**
     * Same per-dimension pattern as velocityFromNanos, but this vector is cached in state and made
     * from initialValue. Each of the three results has its own slot, so one call never overwrites
     * another's vector.
     */
    override fun valueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector {
        var valueVector = this.state as AnimVector?
        if (valueVector == null) {
            valueVector = initialValue.newInstance()
            this.state = valueVector
        }
        val size = valueVector.size()
        for (index in 0 until size) {
            (this.state as AnimVector).set(
                (this.source as AnimProvider).animAt(index).valueFromNanos(
                    playTimeNanos,
                    initialValue.get(index),
                    targetValue.get(index),
                    initialVelocity.get(index)
                ),
                index
            )
        }
        return this.state as AnimVector
    }

    override fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        var endVelocityVector = this.target as AnimVector?
        if (endVelocityVector == null) {
            endVelocityVector = initialVelocity.newInstance()
            this.target = endVelocityVector
        }
        val size = endVelocityVector.size()
        for (index in 0 until size) {
            (this.target as AnimVector).set(
                (this.source as AnimProvider).animAt(index).endVelocity(
                    initialValue.get(index),
                    targetValue.get(index),
                    initialVelocity.get(index)
                ),
                index
            )
        }
        return this.target as AnimVector
    }

    /** Posts a task for [token] that runs after 90 minutes unless cancelled. */
    fun schedule(token: WorkToken) {
        // The task enters the map before it is posted, under the lock cancel uses, so cancel finds
        // it from the moment it can run.
        val task = DelayedTask(this, token, 15)
        synchronized(this.store!!) {
            (this.target as MutableMap<WorkToken, Runnable>).put(token, task)
        }
        ((this.source as ValueHolder).value as Handler).postDelayed(task, 5400000L)
    }

    /**
     * The longest dimension sets the total: dimensions taking 200 and 300 give 300, and no
     * dimensions give 0.
     */
    override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        val size = initialValue.size()
        var duration = 0L
        for (index in 0 until size) {
            duration = Math.max(
                duration,
                (this.source as AnimProvider).animAt(index).durationNanos(
                    initialValue.get(index),
                    targetValue.get(index),
                    initialVelocity.get(index)
                )
            )
        }
        return duration
    }
    /**
     * store is a bare lock object and target an insertion-ordered map from token to pending task;
     * schedule and cancel share both.
     */
    constructor(holder: ValueHolder, registry: StateRegistry) {
        this.kind = 8
        this.source = holder
        this.state = registry
        this.store = Any()
        this.target = LinkedHashMap<WorkToken, Runnable>()
    }

    constructor(
        scope: TaskScope,
        onComplete: CompletionHandler,
        onUndelivered: UndeliveredHandler,
        consumer: MessageConsumer,
    ) {
        this.kind = 6
        this.source = scope
        this.state = consumer
        this.store = RuntimeHelpers.newChannel(Int.MAX_VALUE, 6, null)
        this.target = ValueHolder(5)
        val job = scope.context().get(ContextKeys.JOB) as TaskJob?
        if (job != null) {
            job.onCompletion(CompletionCallback(onComplete, this, onUndelivered, 13))
        }
    }

    /**
     * target is the lock getViewModel synchronizes on, and store holds the base extras each
     * creation starts from.
     */
    constructor(cache: ViewModelCache, factory: ViewModelFactory, extras: CreationExtrasBase) {
        this.kind = 11
        this.source = cache
        this.state = factory
        this.store = extras
        this.target = LockObject(25)
    }

    @Throws(IOException::class)
    constructor(socket: Socket) {
        this.kind = 1
        this.source = socket
        this.state = AtomicInteger()
        this.store = SocketSink(this)
        this.target = SocketSource(this)
    }

    constructor(serializer: KSerializer<*>) {
        this.kind = 5
        this.store = ""
        this.target = ""
        this.source = serializer
        this.state = serializer.descriptor.a()
    }

    constructor(filter: InteropFilter) {
        this.kind = 4
        this.target = filter
        this.state = DispatchState.Unknown
    }
    constructor(holder: ValueHolder) {
        this.kind = 2
        this.source = EntryList()
        this.state = EntryList()
        this.target = LockObject(24)
    }

    /**
     * source is the mutex and state the signal that initialize uses; store holds the migrations
     * that readAndCache checks.
     */
    constructor(persistentStore: PersistentStore, migrations: List<*>) {
        this.kind = 0
        this.target = persistentStore
        this.source = SimpleMutex()
        this.state = Signals.newCompletable()
        this.store = CollectionHelpers.copyOf(migrations)
    }

    /**
     * Only source is set here; the result vectors in store, state and target start null and are
     * made on first use.
     */
    constructor(config: DecayConfig) {
        this.kind = 9
        this.source = AnimProvider(24, config)
    }
}
