/*
 * Extension functions that give SuspendStateMachine2 its create, invoke and invokeSuspend
 * behaviour for kinds 0 to 6, each branching on the machine's kind. parkedInvoke builds a fresh
 * machine through create from the receiver's first, second and third fields and the new
 * completion, then runs its invokeSuspend once. parkedInvokeSuspend is the state machine itself:
 * it switches on label and, before each suspending call, saves in first and second whatever a
 * later resume needs. It returns COROUTINE_SUSPENDED when that call suspends, a resume re-enters
 * under the next label, and a label with no case throws IllegalStateException.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.work.impl.model.WorkSpec
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock

/**
 * SuspendStateMachine2's kinds 0 to 6, whose types exist nowhere in the tree; this file stays out of the build
 * (README). 0: WorkManager's worker await (DelegateTask, DensityDelegate, TimedValue); 1: Joinable; 2: Compose
 * measuring (AttachedStateController, Measurer); 3: ResumeHost; 4: Transactor, SingleStepHandler; 5: WorkSpecSink,
 * ActionSink; 6: WorkRunnerState, WorkerHandle, ForegroundUpdater. Nothing built constructs these kinds.
 */
internal fun SuspendStateMachine2.parkedCreate(value: Any?, completion: ContinuationRef?): ContinuationRef {
        // The receiver acts as a template: each kind copies the fields its invokeSuspend branch
        // reads into a new machine bound to the given completion. An unknown kind returns the
        // receiver unchanged.
        when (kind) {
            0 -> return SuspendStateMachine2(first as DelegateTask?, second as DensityDelegate?, third as TimedValue?, completion, 0)
            1 -> {
                // Kind 1 takes its scope from value rather than from the template and stores it in
                // first, where the label 0 step reads it back as the ScopeHandle later handed to
                // the block.
                val machine = SuspendStateMachine2(second as Joinable?, third as BinaryFunction?, completion, 1)
                machine.first = value
                return machine
            }
            2 -> return SuspendStateMachine2(second as AttachedStateController?, third as Measurer?, completion, 2)
            // Kind 3 keeps only the resume host; first and second are filled in during the run to
            // carry the lock across its suspension.
            3 -> return SuspendStateMachine2(3, completion, third as ResumeHost?)
            4 -> {
                // Kind 4 stores value in second, which the label 0 step reads as the Transactor.
                val machine = SuspendStateMachine2(4, completion, third as SingleStepHandler?)
                machine.second = value
                return machine
            }
            5 -> return SuspendStateMachine2(first as ActionSink?, second as WorkSpec?, third as WorkSpecSink?, completion, 5)
            6 -> return SuspendStateMachine2(first as WorkRunnerState?, second as WorkerHandle?, third as ForegroundUpdater?, completion, 6)
            else -> return this
        }
}

internal fun SuspendStateMachine2.parkedInvoke(value: Any?, completion: Any?, unit: Any?): Any? {
        when (kind) {
            // Each call gets a new machine whose first step runs synchronously with Unit as its
            // initial result, which throwOnFailure lets through; the return is either the finished
            // value or COROUTINE_SUSPENDED.
            0 -> return (create(value as ScopeHandle?, completion as ContinuationRef?) as SuspendStateMachine2).invokeSuspend(unit)
            1 -> return (create(value as ScopeHandle?, completion as ContinuationRef?) as SuspendStateMachine2).invokeSuspend(unit)
            2 -> return (create(value as ScopeHandle?, completion as ContinuationRef?) as SuspendStateMachine2).invokeSuspend(unit)
            3 -> return (create(value as ScopeHandle?, completion as ContinuationRef?) as SuspendStateMachine2).invokeSuspend(unit)
            // Kind 4 alone casts value to Transactor, matching the create branch that stores it in
            // second.
            4 -> return (create(value as Transactor?, completion as ContinuationRef?) as SuspendStateMachine2).invokeSuspend(unit)
            5 -> return (create(value as ScopeHandle?, completion as ContinuationRef?) as SuspendStateMachine2).invokeSuspend(unit)
            6 -> return (create(value as ScopeHandle?, completion as ContinuationRef?) as SuspendStateMachine2).invokeSuspend(unit)
            else -> return unit
        }
}

internal fun SuspendStateMachine2.parkedInvokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val unit: Any = UnitValue.INSTANCE
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val task = first as DelegateTask
                        val delegate = second as DensityDelegate?
                        val time = (third as TimedValue).value
                        // label is set before the nested call, so when DelegateTask resumes this
                        // machine the label 1 branch only checks the result and returns Unit.
                        label = 1
                        // The nested DelegateTask gets this machine as its continuation and is
                        // driven directly through its own invokeSuspend with Unit.
                        val next = DelegateTask(task.owner, task.target, this)
                        next.delegate = delegate
                        next.time = time
                        if (next.invokeSuspend(unit) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Kind 1 first joins the job, then runs the block with the scope; first carries the
            // scope across the join's suspension.
            1 -> {
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val scope: ScopeHandle?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        scope = first as ScopeHandle?
                        val job = second as Joinable
                        first = scope
                        label = 1
                        // If join completes without suspending, execution falls straight through
                        // to the block.
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        scope = first as ScopeHandle?
                        ResultChecks.throwOnFailure(result)
                    }
                    // Resumed after the block has finished: only its outcome is checked.
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val block = third as BinaryFunction
                // first is cleared before the block runs, so the machine holds no reference to the
                // scope while the block is suspended.
                first = null
                label = 2
                if (block.invoke(scope, this) === suspended) {
                    return suspended
                }
                return UnitValue.INSTANCE
            }
            // Kind 2 runs the measurer between the controller's optional before-action and
            // after-action. Label 1 is the resume after the before-action and label 2 the resume
            // after the measurer. Labels 3 and 4 are the after-action's resumes on the success
            // path and the failure path.
            2 -> {
                val unit: Any = UnitValue.INSTANCE
                val controller = second as AttachedStateController?
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                // failure collects an error from any step so the after-action still gets its turn,
                // and runMeasurer records that the before step completed.
                var failure: Throwable? = null
                var runMeasurer = false
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        try {
                            val before = controller!!.beforeAction
                            // A null before-action leads straight to the measurer with no
                            // suspension.
                            if (before != null) {
                                label = 1
                                if (before.invoke(this) === suspended) {
                                    return suspended
                                }
                            }
                            runMeasurer = true
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            ResultChecks.throwOnFailure(result)
                            runMeasurer = true
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // Resumed after the measurer: on success execution falls through to the
                    // after-action, and a failure is recorded.
                    2 -> {
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    // Resumed after the after-action on the failure path, where the error saved in
                    // first is rethrown. If the after-action itself failed, throwOnFailure throws
                    // that error first.
                    4 -> {
                        val error = first as Throwable
                        ResultChecks.throwOnFailure(result)
                        throw error
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (runMeasurer) {
                    try {
                        val measurer = third as Measurer
                        label = 2
                        if (measurer.run(controller, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    // the after-action also runs when the block failed; the failure is rethrown afterwards
                    val after = controller!!.afterAction
                    if (after != null) {
                        // The failure is stored in first so the label 4 resume can rethrow it.
                        first = failure
                        label = 4
                        if (after.invoke(this) === suspended) {
                            return suspended
                        }
                    }
                    throw failure
                }
                val after = controller!!.afterAction
                if (after != null) {
                    // On success the after-action runs under label 3, whose resume just returns
                    // Unit.
                    label = 3
                    if (after.invoke(this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Kind 3 notifies the host's listener and takes the host's mutex. It then publishes
            // the state value: the current value is set, and any pending continuation is resumed
            // with it and cleared, all while the mutex is held.
            3 -> {
                var host = third as ResumeHost?
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val mutex: MutexLike
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val listener = host!!.listener
                        if (listener != null) {
                            listener.onEvent(host, FileErrorFactory.resumeKey, host.tag)
                        }
                        val lock = host.mutex
                        // The lock and the host go into first and second so the label 1 resume can
                        // release the same lock.
                        first = lock
                        second = host
                        label = 1
                        if (lock.lock(this) === suspended) {
                            return suspended
                        }
                        mutex = lock
                    }
                    // Resumed once the lock is acquired: the host and the mutex are read back from
                    // the fields saved before suspending.
                    1 -> {
                        host = second as ResumeHost?
                        mutex = first as SuspendingMutex
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    host!!.currentValue = host.state.value
                    // The pending continuation is resumed before it is cleared, so a continuation
                    // set again during that resume is dropped.
                    val pending = host.pendingContinuation
                    if (pending != null) {
                        pending.resumeWith(host.state.value)
                    }
                    host.pendingContinuation = null
                } finally {
                    // The finally releases the mutex even if resuming the pending continuation
                    // throws.
                    mutex.unlock(null)
                }
                return UnitValue.INSTANCE
            }
            // Kind 4 syncs table observers. Inside an ongoing transaction it returns at once.
            // Otherwise, under syncLock, it turns the per-table counts into ADD, REMOVE or NO_OP
            // ops and runs them in an IMMEDIATE transaction. syncLock stays held across that
            // suspension and is released on every path out once it is taken.
            4 -> {
                val unit: Any = UnitValue.INSTANCE
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val syncLock: ReentrantLock
                val states: TableStates
                var syncFailure: Throwable? = null
                // Label 2 is the resume after the transaction. The lock and the states come back
                // from first and second, and a failed transaction is kept in syncFailure so that
                // syncing is reset and the lock released before the error is rethrown.
                if (label == 2) {
                    syncLock = first as ReentrantLock
                    states = second as TableStates
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        syncFailure = e
                    }
                } else {
                    val transactor: Transactor
                    val inTransaction: Any?
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            transactor = second as Transactor
                            second = transactor
                            label = 1
                            // inTransaction returns either a Boolean or COROUTINE_SUSPENDED; after
                            // a suspension the Boolean arrives as result under label 1.
                            inTransaction = transactor.inTransaction(this)
                            if (inTransaction === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            transactor = second as Transactor
                            ResultChecks.throwOnFailure(result)
                            inTransaction = result
                        }
                        else -> {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // Inside an ongoing transaction the sync is skipped without taking any lock.
                    if (inTransaction as Boolean) {
                        return unit
                    }
                    val handler = third as SingleStepHandler
                    states = handler.tableStates
                    syncLock = states.syncLock
                    syncLock.lock()
                    var ops: Array<ObserverOp?>? = null
                    try {
                        // syncing is set while syncLock is held; the exits below that run after
                        // the ops are computed clear it.
                        states.syncing = true
                        val stateLock = states.stateLock
                        stateLock.lock()
                        try {
                            // Only a set changed flag triggers a rescan, and clearing it here
                            // means the next call skips the rescan until something sets it again.
                            if (states.changed) {
                                states.changed = false
                                val length = states.counts.size
                                ops = arrayOfNulls(length)
                                var anyChanged = 0
                                for (index in 0 until length) {
                                    val observed: Boolean
                                    // A table counts as observed when its count is above zero.
                                    // Example: counts [2, 0] with observed [false, true] gives ops
                                    // [ADD, REMOVE] and leaves observed as [true, false].
                                    if (states.counts[index] > 0L) {
                                        observed = true
                                    } else {
                                        observed = false
                                    }
                                    val current = states.observed
                                    val op: ObserverOp
                                    if (observed != current[index]) {
                                        current[index] = observed
                                        op = if (observed) ObserverOp.ADD else ObserverOp.REMOVE
                                        anyChanged = 1
                                    } else {
                                        op = ObserverOp.NO_OP
                                    }
                                    ops[index] = op
                                }
                                // When no entry changed, the array is dropped so no transaction is
                                // started.
                                if (anyChanged == 0) {
                                    ops = null
                                }
                            } else {
                                ops = null
                            }
                        } finally {
                            stateLock.unlock()
                        }
                    } catch (e: Throwable) {
                        // A failure while computing ops releases syncLock before it propagates;
                        // the finally above has already released stateLock.
                        syncLock.unlock()
                        throw e
                    }
                    try {
                        if (ops != null && ops.size != 0) {
                            val type = TransactionType.IMMEDIATE
                            val block = SyncTablesBlock(ops, handler, transactor, null)
                            // The states and the lock are saved in second and first before the
                            // transaction so the label 2 resume can finish the cleanup.
                            this.second = states
                            this.first = syncLock
                            label = 2
                            if (transactor.withTransaction(type, block, this) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Throwable) {
                        // A transaction that throws synchronously is handled like one that fails
                        // on resume: it goes through the same reset and unlock.
                        syncFailure = e
                    }
                }
                if (syncFailure != null) {
                    // A failure first resets syncing; the catch then releases syncLock and
                    // rethrows the same error.
                    try {
                        states.syncing = false
                        throw syncFailure
                    } catch (e: Throwable) {
                        syncLock.unlock()
                        throw e
                    }
                }
                try {
                    states.syncing = false
                } catch (e: Throwable) {
                    syncLock.unlock()
                    throw e
                }
                syncLock.unlock()
                return unit
            }
            // Kind 5 collects the flow that the action sink returns for the work spec into a
            // SecurityConfig built from the sink and the spec. It suspends until collection ends,
            // and label 1 only checks the outcome.
            5 -> {
                val spec = second as WorkSpec?
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val flow = (first as ActionSink).flowFor(spec)
                        val collector = SecurityConfig(third as WorkSpecSink?, spec, 15)
                        label = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Kind 6 runs the worker. For expedited work below API 31 it first runs a SuspendTask
            // on the serial executor (label 1), then starts the work and awaits its future (label
            // 2), returning the awaited result.
            6 -> {
                val worker = second as WorkerHandle?
                val runner = first as WorkRunnerState?
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val context: Context = runner!!.context
                        val spec: WorkSpec = runner.workSpec
                        val updater = third as ForegroundUpdater?
                        val executors = runner.executors
                        label = 1
                        val foregroundCode = ForegroundWork.code
                        var outcome: Any? = UnitValue.INSTANCE
                        // expedited work needs the foreground step only before API 31
                        if (spec.expedited && Build.VERSION.SDK_INT < 31) {
                            val executor = executors.serialExecutor
                            val switched = CoroutineBuilders.withContextOn(
                                ExecutorDispatchers.from(executor),
                                SuspendTask(worker, spec, updater, context, null, 24),
                                this
                            )
                            // Only a suspension is kept; a value returned synchronously is dropped
                            // and execution goes straight on to start the work.
                            if (switched === suspended) {
                                outcome = switched
                            }
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        // On the label 2 resume the awaited value is itself the machine's result.
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val tag = WorkerAwait.TAG
                WorkLogger.get()
                // startWork is reached only after the foreground step has finished, whether it
                // completed inline or through a later label 1 resume.
                val future = worker!!.startWork()
                label = 2
                val awaited = WorkerAwait.await(future, worker, this)
                if (awaited !== suspended) {
                    return awaited
                }
                return suspended
            }
            else -> return null
        }
}
