/*
 * Feeds a spec's tracked constraints through a switching flow and a worker, suspending until a
 * tracking result arrives, then returns its code.
 */
package unnamed

import androidx.work.impl.model.WorkSpec

val TAG: String = LogTags.tagWithPrefix("ConstraintTrkngWrkr")

suspend fun runConstraintTracking(tracker: ActionSink, spec: WorkSpec): Int {
    val constraints = tracker.track(spec)
    val transform = Continuation2(1, null, spec)
    val flow = SwitchFlow(constraints, transform, 3)
    val worker = Worker(1, flow)
    val result = FlowAwait.awaitValue(worker) as TrackingResult
    return result.code
}
