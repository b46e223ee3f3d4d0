/*
 * Packs two unrelated suspend lambdas into one class, selected by variant. Variant 0 loads search
 * results for a SearchViewModel: it reads the filter setting and sort order, then queries the
 * favorites list, all items or one category. It resolves the item ids, wraps each item as a
 * SearchResult and pairs the list with a batch lookup. Variant 1 observes database tables for a
 * SyncHandler: when onObserverAdded accepts the ids it opens a connection and runs a sync step,
 * then an InvalidationCollector collects the handler's store. The fields owner, flag and data
 * carry local values across suspensions, and label records the step that resumes next.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("UNCHECKED_CAST")
class ItemLoadContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Set once by whichever constructor ran; it picks the behaviour of create, invoke and
     * invokeSuspend.
     */
    val variant: Int

    /**
     * Holds the SyncHandler in variant 1; in variant 0 it keeps the built results list across the
     * label 8 suspension.
     */
    var owner: Any? = null
    /**
     * A SearchViewModel in variant 0, or the IntArray of table ids in variant 1.
     */
    val argument: Any?
    var flag: Boolean = false
    /**
     * The category key string in variant 0, or the array of table names in variant 1.
     */
    val names: Serializable?
    var data: Any? = null
    /**
     * The resume point of the state machine; 0 means the body has not started yet.
     */
    var label: Int = 0

    /**
     * Variant 0 constructor; the name is later compared against the two special category keys.
     */
    constructor(
        viewModel: SearchViewModel,
        name: String,
        completion: Continuation<Unit>?,
    ) : super(2, completion) {
        this.variant = 0
        this.argument = viewModel
        this.names = name
    }

    /**
     * Variant 1 constructor; flag is kept and later handed to the InvalidationCollector.
     */
    constructor(
        owner: SyncHandler,
        ids: IntArray,
        flag: Boolean,
        names: Array<String>,
        completion: Continuation<Unit>?,
    ) : super(2, completion) {
        this.variant = 1
        this.owner = owner
        this.argument = ids
        this.flag = flag
        this.names = names
    }

    /**
     * Builds the instance that actually runs. Only variant 1 keeps the incoming value, storing it
     * in data, where invokeSuspend reads it back as the FlowCollector.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0 -> ItemLoadContinuation(
                argument as SearchViewModel,
                names as String,
                completion as Continuation<Unit>,
            )

            else -> {
                val cont = ItemLoadContinuation(
                    owner as SyncHandler,
                    argument as IntArray,
                    flag,
                    names as Array<String>,
                    completion as Continuation<Unit>,
                )
                cont.data = value
                cont
            }
        }
    }

    /**
     * Both variants run a fresh instance from create. Variant 0 returns what invokeSuspend
     * returned, so a ResultPair reaches the caller when nothing suspended. Variant 1 discards it
     * and reports suspension regardless.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> (create(p1, p2 as Continuation<*>) as ItemLoadContinuation).invokeSuspend(Unit)
            else -> {
                (create(p1, p2 as Continuation<*>) as ItemLoadContinuation).invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Nested labelled run blocks let a resume at any label skip ahead to the code after the
     * matching suspension: each resume branch restores its locals from fields, stores the result
     * and returns out of its block.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val category = names as String
                val viewModel = argument as SearchViewModel

                val repository = viewModel.repository
                val settings = viewModel.settings

                val results: ArrayList<Any?>
                val lookup: Any?
                run loaded@{
                    var entries: List<*>
                    var filterEnabled: Boolean
                    val resolved: Any?
                    run resolvedStep@{
                        run entriesStep@{
                            val categoryItems: Any?
                            run categoryStep@{
                                val favoriteItems: Any?
                                run favoritesStep@{
                                    val favoritesSource: ChannelRepository
                                    val listId: Any?
                                    run listIdStep@{
                                        val sortOrder: Any?
                                        run sortStep@{
                                            val enabled: Any?
                                            // Each resume point continues where its suspension left off.
                                            when (label) {
                                                0 -> {
                                                    result.throwOnFailure()
                                                    // The label is advanced before each suspending call,
                                                    // so a resume enters the next branch instead of
                                                    // repeating this step.
                                                    label = 1
                                                    enabled = settings.isFilterEnabled(this)
                                                    if (enabled === suspended) return suspended
                                                }

                                                1 -> {
                                                    result.throwOnFailure()
                                                    enabled = result
                                                }

                                                // From here on every resume branch re-reads
                                                // filterEnabled from flag, because locals do not
                                                // survive a suspension.
                                                2 -> {
                                                    filterEnabled = flag
                                                    result.throwOnFailure()
                                                    sortOrder = result
                                                    return@sortStep
                                                }

                                                3 -> {
                                                    filterEnabled = flag
                                                    // data held the repository while the favorites list
                                                    // id was fetched, and the code reads it back here as
                                                    // the source of the favorites DAO.
                                                    favoritesSource = data as ChannelRepository
                                                    result.throwOnFailure()
                                                    listId = result
                                                    return@listIdStep
                                                }

                                                4 -> {
                                                    filterEnabled = flag
                                                    result.throwOnFailure()
                                                    favoriteItems = result
                                                    return@favoritesStep
                                                }

                                                5 -> {
                                                    filterEnabled = flag
                                                    result.throwOnFailure()
                                                    entries = result as List<*>
                                                    return@entriesStep
                                                }

                                                6 -> {
                                                    filterEnabled = flag
                                                    result.throwOnFailure()
                                                    categoryItems = result
                                                    return@categoryStep
                                                }

                                                7 -> {
                                                    filterEnabled = flag
                                                    // This step resumes after id resolution, so the
                                                    // entries list saved in data is read back to attach
                                                    // each item's section and position.
                                                    entries = data as List<*>
                                                    result.throwOnFailure()
                                                    resolved = result
                                                    return@resolvedStep
                                                }

                                                8 -> {
                                                    // The SearchResult list was parked in owner before
                                                    // the batch lookup, and is restored here so it can
                                                    // be returned.
                                                    results = owner as ArrayList<Any?>
                                                    result.throwOnFailure()
                                                    lookup = result
                                                    return@loaded
                                                }

                                                else -> error("call to 'resume' before 'invoke' with coroutine")
                                            }
                                            // The boolean setting is stored in flag for later
                                            // resumes; each query below receives its negation as
                                            // the second argument.
                                            filterEnabled = enabled as Boolean
                                            val sortFlow = settings.sortFlow
                                            flag = filterEnabled
                                            label = 2
                                            sortOrder = FlowTerminals.first(sortFlow, this)
                                            if (sortOrder === suspended) return suspended
                                        }
                                        val order = sortOrder as SortOrder
                                        // '__favorites__' reads the stored favorites list,
                                        // '__all__' queries with a null category, and any other
                                        // string queries that category. Each path takes only the
                                        // first emission of its flow, and both queries pass a
                                        // fixed 1000 as the last argument.
                                        if (category != "__favorites__") {
                                            if (category == "__all__") {
                                                val all = repository.query(null, !filterEnabled, order, 1000)
                                                flag = filterEnabled
                                                label = 5
                                                val loadedAll = FlowTerminals.first(all, this)
                                                if (loadedAll === suspended) return suspended
                                                entries = loadedAll as List<*>
                                                // The all-items result goes straight into entries,
                                                // while a category result passes through
                                                // categoryItems and is cast after its block.
                                                return@entriesStep
                                            }
                                            val filtered = repository.query(category, !filterEnabled, order, 1000)
                                            flag = filterEnabled
                                            label = 6
                                            categoryItems = FlowTerminals.first(filtered, this)
                                            if (categoryItems === suspended) return suspended
                                            return@categoryStep
                                        }
                                        // The repository is saved in data because favoritesListId
                                        // may suspend, and the label 3 resume needs it.
                                        data = repository
                                        flag = filterEnabled
                                        label = 3
                                        listId = settings.favoritesListId(this)
                                        if (listId === suspended) return suspended
                                        favoritesSource = repository
                                    }
                                    // The list id arrives as a Number and is widened to Long for
                                    // observeItems.
                                    val id = (listId as Number).toLong()
                                    val itemsFlow = (favoritesSource.dao as FavoritesDao).observeItems(id)
                                    val wrapped = WrappedFlow(itemsFlow, 1)
                                    // Clears data once the repository is no longer needed, so the
                                    // frame holds no reference to it across the next suspension.
                                    data = null
                                    flag = filterEnabled
                                    label = 4
                                    favoriteItems = FlowTerminals.first(wrapped, this)
                                    if (favoriteItems === suspended) return suspended
                                }
                                // Each FavoriteItem is wrapped as an ItemRef, so all three paths
                                // yield a list of ItemRef entries.
                                entries = (favoriteItems as Iterable<*>).map { ItemRef(it as FavoriteItem) }
                                return@entriesStep
                            }
                            entries = categoryItems as List<*>
                        }
                        // Only ids go to resolve. The entries list is saved in data so each
                        // resolved item can be paired with its entry's section and position.
                        val ids = entries.map { (it as ItemRef).id }
                        data = entries
                        flag = filterEnabled
                        label = 7
                        resolved = ChannelRepository.resolve(repository, ids, this)
                        if (resolved === suspended) return suspended
                    }
                    val resolvedItems = resolved as List<*>
                    // Resolved items are matched to entries by index, so resolve must return items
                    // in the same order as the ids. If the resolved list is longer than entries,
                    // entries[index] throws.
                    results = resolvedItems.mapIndexedTo(ArrayList<Any?>(resolvedItems.size)) { index, item ->
                        SearchResult(
                            item as ResolvedItem,
                            (entries[index] as ItemRef).section,
                            (entries[index] as ItemRef).position,
                            8
                        )
                    }
                    val batch = viewModel.batchLookup
                    // Lookup keys are the entry ids of the resolved items, in result order.
                    val keys = results.map { (it as SearchResult).item.entry.id }
                    data = null
                    // The results list moves into owner, which variant 0 otherwise leaves unused,
                    // so the label 8 resume can return it.
                    owner = results
                    flag = filterEnabled
                    label = 8
                    lookup = batch.lookup(keys, this)
                    if (lookup === suspended) return suspended
                }
                // Reached either directly or after the label 8 resume; pairs the result list with
                // the lookup result.
                return ResultPair(results, lookup)
            }

            else -> {
                // The label is read once at entry. Labels 1 and 2 both end at the collection step,
                // and label 1 still has to run the sync first.
                val ids = argument as IntArray
                val handler = owner as SyncHandler
                val step = label
                val collector: FlowCollector<Any?>
                run synced@{
                    val connection: Any?
                    if (step != 0) {
                        if (step != 1) {
                            if (step != 2) {
                                if (step != 3) {
                                    error("call to 'resume' before 'invoke' with coroutine")
                                }
                                // Label 3 resumes after store.collect. A normal return is turned
                                // into NothingValueException, and on any exit the observer
                                // registration for ids is released before rethrowing.
                                try {
                                    result.throwOnFailure()
                                    throw NothingValueException()
                                } catch (e: Throwable) {
                                    handler.tableStates.onObserverRemoved(ids)
                                    throw e
                                }
                            }
                            // Label 2 resumes after the sync step, so only the collector needs
                            // restoring.
                            collector = data as FlowCollector<Any?>
                            result.throwOnFailure()
                            return@synced
                        }
                        collector = data as FlowCollector<Any?>
                        result.throwOnFailure()
                        connection = result
                    } else {
                        // On first entry, data holds the FlowCollector that create stored.
                        result.throwOnFailure()
                        collector = data as FlowCollector<Any?>
                        // Only the first observer of these tables syncs the triggers.
                        if (!handler.tableStates.onObserverAdded(ids)) return@synced
                        // The collector is written to data before each suspension because the
                        // label 1 and label 2 resumes read it back.
                        val database = handler.database
                        data = collector
                        label = 1
                        connection = Flows.openConnection(database, false, this)
                        if (connection === suspended) return suspended
                    }
                    // The sync lambda runs on the connection that was obtained either directly at
                    // label 0 or from the label 1 resume.
                    val sync = SyncLambda(19, null, handler)
                    data = collector
                    label = 2
                    if (ConnectionRunner.execute(connection as DatabaseConnection, sync, this) === suspended) {
                        return suspended
                    }
                }
                // If building the observer or collecting throws, the observer registration for ids
                // is released before the exception propagates.
                try {
                    val versions = ValueHolder()
                    val store = handler.store
                    // Each collection gets a fresh ValueHolder, passed to the observer together
                    // with flag, the collector, the names and the ids.
                    val observer = InvalidationCollector(versions, flag, collector, names as Array<String>, ids)
                    data = null
                    label = 3
                    store.collect(observer, this)
                    // Suspension is reported whatever collect returns, so the body continues only
                    // through the label 3 branch or by propagating an exception.
                    return suspended
                } catch (e: Throwable) {
                    handler.tableStates.onObserverRemoved(ids)
                    throw e
                }
            }
        }
    }
}
