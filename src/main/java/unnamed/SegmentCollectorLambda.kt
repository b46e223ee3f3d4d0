/*
 * Holds two suspend workflows, selected by caseId. Case 0 syncs one batch of playlist entries
 * through EpgSyncer, then adds the counter's count for that batch to a successful result. Case 1
 * counts list items per source id, loads each source, and returns the overflow with the smallest
 * limit, or null. Across suspensions the fields stand in for locals. In case 1, index holds the
 * resume state, label the current count, dependency the iterator, savedValue the repository and
 * entries the found list.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import tv.solvirio.core.database.entity.SourceEntity

class SegmentCollectorLambda : SuspendLambda,
    Function2<Any?, Any?, Any?> {

    var label: Int = 0

    /**
     * In case 0 this holds the SyncResult across the counter suspension. In case 1 it holds the
     * repository.
     */
    var savedValue: Any? = null

    /**
     * Fixed by the constructor: 0 for the batch sync and 1 for the overflow scan.
     */
    val caseId: Int

    var dependency: Any? = null

    val argument: Any?

    var entries: List<Any?>? = null

    /**
     * In case 0 this is the batch index. In case 1 it is the resume state: 0 on first entry, 1
     * after findById.
     */
    var index: Int = 0

    val tempValue: Any?

    constructor(
        syncer: EpgSyncer,
        config: PlaylistConfig,
        list: List<Any?>?,
        batchIndex: Int,
        options: SyncOptions,
        completion: Continuation<Any>?
    ) : super(2, completion) {
        this.caseId = 0
        this.dependency = syncer
        this.argument = config
        this.entries = list
        this.index = batchIndex
        this.tempValue = options
    }

    constructor(
        list: ArrayList<Any?>,
        repository: SourceRepository,
        completion: Continuation<Any>?
    ) : super(2, completion) {
        this.caseId = 1
        this.argument = list
        this.tempValue = repository
    }

    /**
     * The value argument is ignored. The new instance gets a copy of this case's inputs, so each
     * invoke starts with clean state.
     */
    override fun create(value: Any?, completion: Continuation<Any>?): Continuation<Any> {
        return when (caseId) {
            0 -> SegmentCollectorLambda(
                dependency as EpgSyncer,
                argument as PlaylistConfig,
                entries,
                index,
                tempValue as SyncOptions,
                completion
            )
            else -> SegmentCollectorLambda(
                argument as ArrayList<Any?>,
                tempValue as SourceRepository,
                completion
            )
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope, continuation as Continuation<Any>?) as SegmentCollectorLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (caseId == 0) {
            val self = dependency as EpgSyncer
            var value: Any? = result
            val outcome: Any?
            if (label == 2) {
                val saved = savedValue as SyncResult
                ResultUtils.throwOnFailure(result)
                outcome = saved
            } else {
                // Label 1 means a resume after syncBatch, so value already holds the SyncResult.
                if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    label = 1
                    value = self.syncBatch(
                        argument as PlaylistConfig, entries, index,
                        tempValue as SyncOptions, this
                    )
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val synced = value as SyncResult
                val counter = self.counter
                val batchIndex = index
                // The synced result is saved before suspending so that the label 2 path can
                // recover it.
                savedValue = synced
                label = 2
                val counted = counter.count(batchIndex, this)
                if (counted === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                outcome = synced
                value = counted
            }
            // Add the counted entries to a successful result, pass failures through
            val added = (value as Number).toInt()
            if (outcome is SyncFailure) return outcome
            if (outcome is SyncSuccess) {
                // Example: SyncSuccess(10) with a count of 3 returns SyncSuccess(13).
                return SyncSuccess((outcome.value as Number).toInt() + added)
            }
            // Reached only for a SyncResult that is neither SyncFailure nor SyncSuccess.
            Checks.noWhenBranchMatched()
            return null
        }

        // Collect sources whose entry count exceeds their configured limit
        val iterator: Iterator<*>
        val repository: SourceRepository
        val found: MutableList<Any?>
        // On a resume, the count saved in label and the iterator, repository and list saved in
        // fields are restored. The loaded entity then arrives as the result.
        if (index != 0) {
            if (index != 1) {
                Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val count = label
            iterator = dependency as Iterator<*>
            repository = savedValue as SourceRepository
            found = entries as MutableList<Any?>
            ResultUtils.throwOnFailure(result)
            val entity = result as SourceEntity?
            if (entity != null) {
                val source = SourceMapper.toModel(entity)
                val settings = source.settings
                if (settings != null) {
                    val configured = settings.limit
                    if (configured != null) {
                        val limit: Int = configured
                        // Example: a limit of 100 with a count of 150 records SourceOverflow(name,
                        // 100, 150). A null, zero or negative limit never records anything.
                        if (limit > 0 && count > limit) {
                            found.add(SourceOverflow(source.name, limit, count))
                        }
                    }
                }
            }
        } else {
            ResultUtils.throwOnFailure(result)
            val list = ArrayList<Any?>()
            // The map's keys are read below as source ids and its values as entry counts.
            val counts: Map<*, *> = CollectionsExt.eachCount(ListGrouping(5, argument as ArrayList<*>))
            repository = tempValue as SourceRepository
            iterator = counts.entries.iterator()
            found = list
        }
        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            val sourceId = (entry.key as Number).toLong()
            val count = (entry.value as Number).toInt()
            val dao = repository.sourceDao
            // Every loop local is stored before findById, so the index 1 branch can rebuild them
            // after a suspension.
            entries = found
            savedValue = repository
            dependency = iterator
            label = count
            index = 1
            val loaded = (dao as SourceDaoImpl).findById(sourceId, this)
            if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val entity = loaded as SourceEntity?
            if (entity != null) {
                val source = SourceMapper.toModel(entity)
                val settings = source.settings
                if (settings != null) {
                    val configured = settings.limit
                    if (configured != null) {
                        val limit: Int = configured
                        if (limit > 0 && count > limit) {
                            found.add(SourceOverflow(source.name, limit, count))
                        }
                    }
                }
            }
        }
        // Returns the overflow with the smallest limit, the first one on ties, or null when none
        // was found.
        return found.minByOrNull { (it as SourceOverflow).limit }
    }
}
