/*
 * Combines two suspendable routines in one class, chosen by kind. Kind 0 debounces an upstream
 * source: it emits a value downstream only after that value's timeout passes with no newer value.
 * Kind 1 turns a previous Generation plus a RefreshEvent into the next Generation for a
 * PageLoader. Each stored instance acts as a factory: invoke builds a fresh instance, copies the
 * call's arguments into its fields and runs invokeSuspend. invokeSuspend is a resumable state
 * machine keyed on label; before each suspending call it writes its locals into first, second,
 * third, fourth and valueRef and sets label, and a resume reads them back in that label's branch.
 */
package unnamed

import android.os.Build
import android.util.Log
import java.util.Objects

/**
 * kind picks the routine (0 debounce, 1 generation refresh), and source holds its input: a
 * FlowSource for kind 0, a PageLoader for kind 1.
 */
class DebouncedRefreshCoroutine private constructor(
    val kind: Int,
    val source: Any?,
    continuation: CoroutineContinuation?,
) : SuspendLambdaBase(3, continuation), Lambda3 {
    /**
     * first and second are reused. When kind 0 starts they hold the scope and the downstream
     * collector from invoke; once it suspends they hold the downstream collector and the producer.
     * Kind 1 stores the page source or the state holder here, depending on label.
     */
    var first: Any? = null
    var second: Any? = null
    /**
     * valueRef keeps the ObjectHolder that must survive a suspension: the pending value in kind 0,
     * and the PageState holder in kind 1 at label 3.
     */
    var valueRef: ObjectHolder? = null
    /**
     * label records which suspending call the routine waits on; 0 means not started, and a value
     * with no branch fails with the resume-before-invoke error.
     */
    var label = 0
    /**
     * third and fourth bring kind 1's previous Generation and RefreshEvent in from invoke, and
     * kind 1 later reuses fourth for the new page source. Kind 0 keeps the timeout in third across
     * an immediate emit and the timeout selector in fourth.
     */
    var third: Any? = null
    var fourth: Any? = null

    /**
     * Builds a kind 0 debouncer; the selector is kept in fourth so that invoke can pass it to each
     * fresh instance.
     */
    constructor(selector: Lambda1, upstream: FlowSource, continuation: CoroutineContinuation?) :
        this(0, upstream, continuation) {
        fourth = selector
    }

    /**
     * Builds a kind 1 refresher whose source is the PageLoader that is asked for new page sources.
     */
    constructor(fetcher: PageLoader, continuation: CoroutineContinuation?) : this(1, fetcher, continuation)

    /**
     * Never runs the body on this instance: each call creates a new one with its own fields and
     * label, then starts it with Unit as the first result.
     */
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
        val kind = this.kind
        val unit = UnitValue.INSTANCE
        val source = this.source
        when (kind) {
            0 -> {
                // For kind 0 the arguments are the scope and the downstream collector, stored in
                // first and second for label 0 to read.
                val scope = arg0 as ScopeContext?
                val collector = arg1 as FlowCollector2?
                val continuation = arg2 as CoroutineContinuation?
                val lambda = DebouncedRefreshCoroutine(fourth as Lambda1, source as FlowSource, continuation)
                lambda.first = scope
                lambda.second = collector
                return lambda.invokeSuspend(unit)
            }
            else -> {
                // For kind 1 the arguments are the previous Generation, null on the first call,
                // and the RefreshEvent, null when only a load request is wanted.
                val previous = arg0 as Generation?
                val event = arg1 as RefreshEvent?
                val continuation = arg2 as CoroutineContinuation?
                val lambda = DebouncedRefreshCoroutine(source as PageLoader, continuation)
                lambda.third = previous
                lambda.fourth = event
                return lambda.invokeSuspend(unit)
            }
        }
    }

    /**
     * Runs or resumes the routine for kind. result is the outcome of the suspending call that just
     * finished and is checked with throwOnFailure before use; returning COROUTINE_SUSPENDED means
     * the routine will later come back through this method.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val source = this.source
        when (kind) {
            0 -> {
                // lastValue holds the pending value between passes: null means nothing is waiting,
                // FlowSymbols.NULL stands for a real null value, and FlowSymbols.DONE ends the
                // routine.
                lateinit var lastValue: ObjectHolder
                lateinit var producer: ReceiveSource
                lateinit var downstream: FlowCollector2
                lateinit var pendingTimeout: LongHolder
                // step picks where the loop starts: 1 reads the pending value and computes its
                // timeout, 2 clears a value that has just been emitted and reuses the saved
                // timeout.
                var step: Int
                when (label) {
                    0 -> {
                        // Label 0 starts a producer coroutine over the upstream source, in a
                        // context built from the caller's scope and on a channel created with
                        // OverflowPolicy.SUSPEND, so the loop can take values from it through a
                        // receive clause.
                        CoroutineUtils.throwOnFailure(result)
                        val scope = first as ScopeContext?
                        downstream = second as FlowCollector2
                        val block = ProduceBlock(5, null, source as FlowSource)
                        val channel = CoreUtils.createChannel(0, 4, OverflowPolicy.SUSPEND)
                        val context = ContextUtils.newContext(scope, EmptyContext.INSTANCE)
                        val coroutine = ProducerJob(context, channel)
                        producer = coroutine
                        coroutine.start(StartMode.DEFAULT, coroutine, block)
                        lastValue = ObjectHolder()
                        step = 1
                    }
                    // Label 1 is a resume after an immediate emit for a zero timeout, so the loop
                    // goes on at step 2 to clear that value.
                    1 -> {
                        pendingTimeout = third as LongHolder
                        lastValue = valueRef!!
                        producer = second as ReceiveSource
                        downstream = first as FlowCollector2
                        CoroutineUtils.throwOnFailure(result)
                        step = 2
                    }
                    // Label 2 is a resume after the select, so the loop returns to step 1 and
                    // looks at whatever the clause handlers left in lastValue.
                    2 -> {
                        lastValue = valueRef!!
                        producer = second as ReceiveSource
                        downstream = first as FlowCollector2
                        CoroutineUtils.throwOnFailure(result)
                        step = 1
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    val timeout: LongHolder
                    if (step == 1) {
                        val current = lastValue.element
                        if (current === FlowSymbols.DONE) {
                            return UnitValue.INSTANCE
                        }
                        timeout = LongHolder()
                        // With nothing pending, the selector is not called and no timeout clause
                        // is registered, so the select only waits for the next value.
                        if (current != null) {
                            val selector = fourth as Lambda1
                            val nullMarker = FlowSymbols.NULL
                            // The selector maps the value, unwrapped from the NULL marker, to a
                            // delay in milliseconds. For example, a result of 300 arms a 300 ms
                            // timeout clause below, 0 emits at once, and a negative result fails.
                            val millis = (selector.invoke(if (current === nullMarker) null else current) as Number).toLong()
                            timeout.element = millis
                            if (millis < 0L) {
                                Errors.failArgument("Debounce timeout should not be negative")
                                return null
                            }
                            // A zero timeout skips the select and sends the value straight
                            // downstream; the fields are saved first with label 1 because emit may
                            // suspend.
                            if (millis == 0L) {
                                var pending = lastValue.element
                                if (pending === nullMarker) {
                                    pending = null
                                }
                                first = downstream
                                second = producer
                                valueRef = lastValue
                                third = timeout
                                label = 1
                                if (downstream.emit(pending, this) === suspended) {
                                    return suspended
                                }
                                // emit finished without suspending, so the loop continues at step
                                // 2 just as a label 1 resume would.
                                pendingTimeout = timeout
                                step = 2
                                continue
                            }
                        }
                    } else {
                        // The value was already emitted, so it is cleared; with the holder null,
                        // no timeout clause is registered on this pass.
                        lastValue.element = null
                        timeout = pendingTimeout
                    }
                    // The select races the pending value's timeout, registered only when a value
                    // is pending, against the next value from the producer.
                    val select = SelectBuilder(context)
                    if (lastValue.element != null) {
                        val delayMillis = timeout.element
                        // EmitPendingBlock is the timeout clause's handler and is given the
                        // downstream collector and the lastValue holder.
                        val onTimeout = EmitPendingBlock(downstream, lastValue, null, 7)
                        val timeoutClause = TimeoutClause(delayMillis)
                        val registration = TimeoutRegistration.INSTANCE
                        val processor = DummyProcessResult.INSTANCE
                        select.register(
                            SelectClauseData(select, timeoutClause, registration, processor, SelectDefaults.NO_PARAM, onTimeout, null),
                            false,
                        )
                    }
                    // The receive clause is registered on every pass. Its handler ReceiveBlock is
                    // given lastValue and downstream, and the clause's own cancellation handler is
                    // passed along with it.
                    val receiveClause = producer.onReceive()
                    val onValue = ReceiveBlock(lastValue, downstream, null, 8)
                    select.register(
                        SelectClauseData(
                            select,
                            receiveClause.clauseObject as MessageChannel,
                            ReceiveRegistration.INSTANCE,
                            ReceiveResultProcessor.INSTANCE,
                            null,
                            onValue,
                            receiveClause.onCancellation as Lambda3,
                        ),
                        false,
                    )
                    // State is saved with label 2 before selecting; third is cleared because step
                    // 1 builds a new timeout holder after the resume.
                    first = downstream
                    second = producer
                    valueRef = lastValue
                    third = null
                    label = 2
                    // A clause already chosen during registration completes without waiting
                    val outcome = if (UnsafeAccess.UNSAFE.getObjectVolatile(select, SelectBuilder.STATE_OFFSET) is SelectClauseData) {
                        select.complete(this)
                    } else {
                        select.awaitSelection(this)
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                    // The select finished without suspending, so the loop goes back to step 1 just
                    // as a label 2 resume would.
                    step = 1
                }
            }
            else -> {
                // Kind 1 builds the next Generation. The nested labelled run blocks serve as jump
                // targets: a resume at labels 2 to 5 returns out of the block that ends just
                // before the code needing that result, skipping the steps that already ran.
                val fetcher = source as PageLoader
                lateinit var holder: ObjectHolder
                lateinit var pageSource: PageSource
                lateinit var previous: Generation
                lateinit var keyAndCount: ValuePair
                run computeKey@{
                    var lastPageKey: Any? = null
                    run lastPage@{
                        var itemKey: Any? = null
                        var pendingKey: Any? = null
                        run itemPage@{
                            lateinit var event: RefreshEvent
                            lateinit var loadingRef: ObjectHolder
                            var currentState: Any? = null
                            run stateLoaded@{
                                var newSource: Any? = null
                                run sourceCreated@{
                                    var firstGeneration: Generation? = null
                                    var initialSource: Any? = null
                                    when (label) {
                                        0 -> {
                                            CoroutineUtils.throwOnFailure(result)
                                            val generation = third as Generation?
                                            val incoming = fourth as RefreshEvent?
                                            if (incoming != null) {
                                                if (generation == null) {
                                                    third = null
                                                    label = 1
                                                    initialSource = fetcher.newSource(null, this)
                                                    if (initialSource === suspended) {
                                                        return suspended
                                                    }
                                                    firstGeneration = null
                                                } else {
                                                    val oldSource = generation.snapshot.pageSource
                                                    third = generation
                                                    fourth = incoming
                                                    label = 2
                                                    newSource = fetcher.newSource(oldSource, this)
                                                    if (newSource === suspended) {
                                                        return suspended
                                                    }
                                                    previous = generation
                                                    event = incoming
                                                    return@sourceCreated
                                                }
                                            } else {
                                                if (generation != null) {
                                                    val snapshot = generation.snapshot
                                                    third = generation
                                                    label = 6
                                                    if (snapshot.onLoadRequest(PagingLoadType.REFRESH, this) === suspended) {
                                                        return suspended
                                                    }
                                                    return generation
                                                }
                                                // Without a generation there is no snapshot to send
                                                // the request to, so this path fails.
                                                Errors.failArgument("Append or Prepend request should be sent after a Refresh. This error indicates a bug in the Paging library. Please file a bug report in Buganizer.")
                                                return null
                                            }
                                        }
                                        1 -> {
                                            firstGeneration = third as Generation?
                                            CoroutineUtils.throwOnFailure(result)
                                            initialSource = result
                                        }
                                        2 -> {
                                            event = fourth as RefreshEvent
                                            previous = third as Generation
                                            CoroutineUtils.throwOnFailure(result)
                                            newSource = result
                                            return@sourceCreated
                                        }
                                        3 -> {
                                            loadingRef = valueRef!!
                                            holder = second as ObjectHolder
                                            pageSource = first as PageSource
                                            event = fourth as RefreshEvent
                                            previous = third as Generation
                                            CoroutineUtils.throwOnFailure(result)
                                            currentState = result
                                            return@stateLoaded
                                        }
                                        4 -> {
                                            pendingKey = second
                                            holder = first as ObjectHolder
                                            pageSource = fourth as PageSource
                                            previous = third as Generation
                                            CoroutineUtils.throwOnFailure(result)
                                            itemKey = result
                                            return@itemPage
                                        }
                                        5 -> {
                                            holder = first as ObjectHolder
                                            pageSource = fourth as PageSource
                                            previous = third as Generation
                                            CoroutineUtils.throwOnFailure(result)
                                            lastPageKey = result
                                            return@lastPage
                                        }
                                        6 -> {
                                            val generation = third as Generation?
                                            CoroutineUtils.throwOnFailure(result)
                                            return generation
                                        }
                                        else -> {
                                            Errors.fail("call to 'resume' before 'invoke' with coroutine")
                                            return null
                                        }
                                    }
                                    // For the first generation, firstGeneration is null on every
                                    // path here and fills the slot where later snapshots take the
                                    // key, so the first load starts with no key, load size 120 and
                                    // no prior state, plus a new job.
                                    val initial = initialSource as PageSource
                                    val config = fetcher.config
                                    val channel = fetcher.retryState.channel as EventChannel
                                    val refresh = RefreshReference(0, fetcher, PageLoader::class.java, "refresh", "refresh(Ljava/lang/Object;)V", 0, 0)
                                    val snapshot = PageSnapshot(firstGeneration, initial, config, channel, 120, null, refresh)
                                    val job = CoroutineUtils.newJob()
                                    return Generation(snapshot, null, job)
                                }
                                // Label 3 reads the previous snapshot's current state into a new
                                // holder. loadingRef and holder are the same ObjectHolder,
                                // restored from valueRef and second on resume.
                                pageSource = newSource as PageSource
                                val stateRef = ObjectHolder()
                                val snapshot = previous.snapshot
                                third = previous
                                fourth = event
                                first = pageSource
                                second = stateRef
                                valueRef = stateRef
                                label = 3
                                currentState = snapshot.currentState(this)
                                if (currentState === suspended) {
                                    return suspended
                                }
                                loadingRef = stateRef
                                holder = stateRef
                            }
                            loadingRef.element = currentState
                            // If the current state has no pages, the previous generation's stored
                            // state replaces it when that state has pages. If the result has no
                            // anchor, the stored state replaces it again when that state has one,
                            // and the whole state is swapped, not just the anchor.
                            if ((holder.element as PageState).pages.isEmpty()) {
                                val saved = previous.state
                                if (saved != null && !saved.pages.isEmpty()) {
                                    holder.element = previous.state
                                }
                            }
                            if ((holder.element as PageState).anchor == null) {
                                val saved = previous.state
                                if (saved?.anchor != null) {
                                    holder.element = saved
                                }
                            }
                            // A FULL refresh, or a state with neither pages nor anchor, restarts
                            // around the anchor with key = max(0, anchor - 60) and load size 120.
                            // So anchor 200 gives key 140, anchor 45 gives 0, and no anchor gives
                            // a null key.
                            if (event.type == RefreshKinds.FULL ||
                                (holder.element as PageState).pages.isEmpty() && (holder.element as PageState).anchor == null
                            ) {
                                val state = holder.element as PageState
                                val anchor = state.anchor
                                val key: Int? = if (anchor != null) Math.max(0, anchor - 60) else null
                                if (Build.ID != null && Log.isLoggable("Paging", 3)) {
                                    pageSource.toString()
                                }
                                keyAndCount = ValuePair(key, 120)
                                return@computeKey
                            }
                            // Other refresh types need a page. LAST_PAGE asks the snapshot for the
                            // refresh key of the last loaded page, a KeyedRefresh asks for the key
                            // of the first page whose data holds its item, and any other type
                            // fails.
                            val type = event.type
                            if (type !is KeyedRefresh) {
                                if (type == RefreshKinds.LAST_PAGE) {
                                    val snapshot = previous.snapshot
                                    val page = CollectionUtils.last((holder.element as PageState).pages) as LoadedPage
                                    third = previous
                                    fourth = pageSource
                                    first = holder
                                    second = null
                                    valueRef = null
                                    // Saved for label 5; fourth now carries the new page source
                                    // and first the state holder.
                                    label = 5
                                    lastPageKey = snapshot.refreshKeyFor(page, this)
                                    if (lastPageKey === suspended) {
                                        return suspended
                                    }
                                    return@lastPage
                                }
                                Errors.fail("should not get here")
                                return null
                            }
                            // Linear scan over the pages; when the item appears in several, the
                            // first page containing it wins.
                            var found: Any? = null
                            val pages = (holder.element as PageState).pages.iterator()
                            while (pages.hasNext()) {
                                val candidate = pages.next()
                                if (CollectionUtils.contains((candidate as LoadedPage).data, type.item)) {
                                    found = candidate
                                    break
                                }
                            }
                            val page = found as LoadedPage?
                            if (page == null) {
                                val builder = StringBuilder("Invalid Refresh item. Item ")
                                    .append(type.item).append(" not found in ")
                                var total = 0
                                for (loaded in (holder.element as PageState).pages) {
                                    total += (loaded as LoadedPage).data.size
                                }
                                Errors.failState(Strings.appendAll(builder, total, " loaded items."))
                                return null
                            }
                            val snapshot = previous.snapshot
                            third = previous
                            fourth = pageSource
                            first = holder
                            second = null
                            valueRef = null
                            // Saved for label 4 with the same field layout as label 5.
                            label = 4
                            itemKey = snapshot.refreshKeyFor(page, this)
                            if (itemKey === suspended) {
                                return suspended
                            }
                            pendingKey = null
                        }
                        if (Build.ID != null && Log.isLoggable("Paging", 3)) {
                            Objects.toString(itemKey)
                            Objects.toString(pendingKey)
                        }
                        // A keyed refresh loads 120 items starting from the key of the item's
                        // page.
                        keyAndCount = ValuePair(itemKey, 120)
                        return@computeKey
                    }
                    if (Build.ID != null && Log.isLoggable("Paging", 3)) {
                        Objects.toString(lastPageKey)
                        Objects.toString(
                            CollectionUtils.lastOrNull(CollectionUtils.last((holder.element as PageState).pages) as Iterable<*>),
                        )
                    }
                    // A last-page refresh reloads as many items as are loaded now, from the last
                    // page's key; pages of 20, 20 and 15 items give load size 55.
                    var count = 0
                    for (loaded in (holder.element as PageState).pages) {
                        count += (loaded as LoadedPage).data.size
                    }
                    keyAndCount = ValuePair(lastPageKey, count)
                }
                // The old snapshot's page event job and the old generation's job are cancelled
                // only after the key and state have been read. The new Generation then carries the
                // chosen key, load size and state, plus a fresh job.
                val loadSize = (keyAndCount.second as Number).toInt()
                previous.snapshot.pageEventJob.cancel(null)
                previous.job.cancel(null)
                val config = fetcher.config
                val channel = fetcher.retryState.channel as EventChannel
                val refresh = RefreshReference(0, fetcher, PageLoader::class.java, "refresh", "refresh(Ljava/lang/Object;)V", 0, 1)
                val state = holder.element as PageState
                return Generation(
                    PageSnapshot(keyAndCount.first, pageSource, config, channel, loadSize, state, refresh),
                    holder.element as PageState,
                    CoroutineUtils.newJob(),
                )
            }
        }
    }
}
