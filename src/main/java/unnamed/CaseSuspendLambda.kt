/*
 * Runs one of several suspend actions chosen by caseId, casting scope and request to the types
 * that branch expects. Case 0 shows an action mode on a view's looper thread and suspends until a
 * deferred result completes, then cleans up. Other cases write names to stores, set and clear a
 * holder value around an await, save a list, run a connection callback, fetch while capturing
 * failure, read preferences from a file, emit a pending flow value, or swap a flow scope's target
 * before collecting. A caseId that does not match the argument types fails at the cast.
 */
package unnamed

import android.os.Looper
import java.io.FileInputStream
import java.io.FileNotFoundException

/** Runs one of several suspend actions, selected by [caseId], on [scope] and [request]. */
class CaseSuspendLambda(
    val scope: Any?,
    val request: Any?,
    val caseId: Int,
) : suspend () -> Any? {

    /**
     * Leaves scope null, so it fits only cases 5 and 6, the only branches that never cast scope.
     */
    constructor(caseId: Int, request: Any?) : this(null, request, caseId)

    override suspend fun invoke(): Any? {
        // Any caseId outside 0 to 8, including negative values, falls through to the settings
        // write at the end.
        return when (caseId) {
            0 -> {
                val actionScope = scope as ViewActionScope
                val cleanup = actionScope.cleanup
                val view = actionScope.view
                val state = DeferredResult()
                val target = request as ActionTarget
                val callback = ViewActionCallback(actionScope, target, 0)
                val contentCallback = ViewActionCallback(actionScope, target, 1)
                var displayRequest = ActionRequest(
                    state,
                    callback,
                    contentCallback,
                    view
                )
                // The optional transform may replace the request, and a null result keeps the
                // original one.
                actionScope.requestTransform?.invoke(displayRequest)?.let { displayRequest = it }

                // The action mode is started directly only when the current thread's looper equals
                // the view handler's looper; otherwise the show is posted to the view. If both are
                // null, the direct path is taken.
                if (Looper.myLooper() == view.handler?.looper) {
                    // No action mode was shown, so there is nothing to wait for or clean up.
                    val mode = view.startActionMode(ActionModeCallback(displayRequest), 1) ?: return Unit
                    // Stored so the finally block on the same thread can finish it.
                    actionScope.actionMode = mode
                } else {
                    // A new show task is created for each call and cached on the scope, so it
                    // carries this call's request and state.
                    val dispatchTask = DispatchTask(
                        actionScope,
                        displayRequest,
                        state,
                        0
                    ).also {
                        actionScope.showTask = it
                    }
                    view.post(dispatchTask)
                }

                // The finally block runs on normal completion and on cancellation, so cleanup and
                // finishing the mode happen either way.
                try {
                    state.result.await()
                    Unit
                } finally {
                    cleanup.execute()
                    if (Looper.myLooper() == view.handler?.looper) {
                        actionScope.actionMode?.finish()
                        actionScope.actionMode = null
                    } else {
                        // The finish runnable is created once and then reused from the scope on
                        // later calls.
                        val finishTask = actionScope.finishTask ?: PostRunnable(4, actionScope).also {
                            actionScope.finishTask = it
                        }
                        view.post(finishTask)
                    }
                    // Removes a show task that has not run yet, so the mode cannot appear after
                    // finishing; this is the scope's cached task, which may come from an earlier
                    // call.
                    actionScope.showTask?.let(view::removeCallbacks)
                }
            }

            1 -> {
                val dataScope = scope as DataLoaderScope
                val runtime = dataScope.store
                runtime.write(
                    ChannelSyncLeafs.dataLoadKey,
                    (request as DataLoadRequest).name
                )
                Unit
            }

            2 -> {
                val value = request as StateValue
                val holder = (scope as StateHolderScope).current
                try {
                    // The value stays published only while its result is awaited and is reset to
                    // null even if the await is cancelled.
                    holder.setValue(value)
                    value.result.await()
                    Unit
                } finally {
                    holder.setValue(null)
                }
            }

            3 -> {
                ChannelSyncUtil.saveAll(
                    scope as ChannelDao,
                    request as ArrayList<*>
                )
                Unit
            }

            4 -> {
                val connectionScope = scope as ConnectionScope
                // The lambda's result is whatever useConnection returns for the wrapped request
                // function.
                connectionScope.useConnection(
                    false,
                    ConnectionCallback(connectionScope, null, request as (Any?) -> Any?, 0)
                )
            }

            5 -> {
                val action = request as RetryableAction
                // Any Throwable, cancellation included, becomes a FailedOutcome paired with the
                // current attempt count instead of propagating.
                val outcome = try {
                    action.fetch(true)
                } catch (failure: Throwable) {
                    FailedOutcome(
                        failure,
                        action.attempts().current()
                    )
                }
                ChannelFetcher(outcome, true)
            }

            6 -> {
                val readRequest = request as FileReadRequest
                // A not-found error on the first read is retried once only if the file exists. A
                // not-found error on the retry is wrapped with the parent directory, and any other
                // error is rethrown. A missing file yields StoredPreferences(true).
                try {
                    FileInputStream(readRequest.file).use { input ->
                        input.readPreferences()
                    }
                } catch (e: FileNotFoundException) {
                    if (readRequest.file.exists()) {
                        try {
                            FileInputStream(readRequest.file).use { input ->
                                input.readPreferences()
                            }
                        } catch (failure: Exception) {
                            throw if (failure is FileNotFoundException) {
                                StorageErrors.wrapNotFound(readRequest.file.parent, failure)
                            } else {
                                failure
                            }
                        }
                    } else {
                        StoredPreferences(true)
                    }
                }
            }

            7 -> {
                val state = request as FlowState
                scope as FlowCollector2
                val value = state.pending
                // The sentinel means nothing is pending, so null is emitted in its place.
                val emittedValue = if (value !== SentinelHolder.noValue) value else null
                scope.emit(emittedValue)
                // Cleared only after emit returns, so a failing emit leaves the value pending.
                state.pending = null
                Unit
            }

            8 -> {
                val flowRequest = request as FlowRequest
                val flowScope = scope as FlowScope
                val newScope = flowRequest.target
                val oldScope = flowScope.current
                // The target is swapped before collecting, and the old scope's started and resumed
                // flags are replayed onto it.
                flowScope.current = newScope
                if (oldScope is LifecycleState) {
                    if (oldScope.started) newScope.start()
                    if (oldScope.resumed) newScope.resume()
                }
                // Suspends until the flow completes.
                flowRequest.flow.collect(
                    FlowCollectorAction(flowScope, flowRequest, 10)
                )
                Unit
            }

            else -> {
                (scope as SettingsScope).store.write(
                    ChannelSyncLeafs.settingsKey,
                    (request as SettingsRequest).name
                )
                Unit
            }
        }
    }
}
