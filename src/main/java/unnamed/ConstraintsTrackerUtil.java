package unnamed;

import androidx.work.impl.model.WorkSpec;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class ConstraintsTrackerUtil {
    public static final int index = 0;

    static {
        WorkLogger.prefixedTag("WorkConstraintsTracker");
    }

    /**
     * The sink, dispatcher and workSpecSink must be non-null or a NullPointerException is thrown.
     * The launched job is returned.
     */
    public static final ErrorReportingTask launchTracking(ActionSink actionSink, WorkSpec workSpec, CoroutineDispatcher dispatcher, WorkSpecSink workSpecSink) {
        actionSink.getClass();
        dispatcher.getClass();
        workSpecSink.getClass();
        return BuildersKt.launch(CharUtils.createScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendStateMachine2(actionSink, workSpec, workSpecSink, null, 5));
    }
}
