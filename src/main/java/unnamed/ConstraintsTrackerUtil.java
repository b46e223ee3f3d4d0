/*
 * Starts tracking for one WorkSpec by launching a coroutine on a scope built from the given
 * dispatcher; loading the class also builds a prefixed log tag.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public abstract class ConstraintsTrackerUtil {
    public static final int index = 0;

    static {
        WorkLogger.prefixedTag("WorkConstraintsTracker");
    }

    public static final ErrorReportingTask launchTracking(ActionSink actionSink, WorkSpec workSpec, CoroutineDispatcher2 dispatcher, WorkSpecSink workSpecSink) {
        // These getClass calls throw NullPointerException at once for null arguments; workSpec is
        // not checked.
        actionSink.getClass();
        dispatcher.getClass();
        workSpecSink.getClass();
        return CoroutineLauncher.launch(CharUtils.createScope(dispatcher), null, null, new SuspendStateMachine2(actionSink, workSpec, workSpecSink, null, 5), 3);
    }
}
