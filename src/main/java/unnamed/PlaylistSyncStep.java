/*
 * Builds small result values by combining a boolean with one other value inside a three-argument
 * suspend lambda. invoke copies its arguments into a fresh instance for the same case and runs
 * invokeSuspend with Unit straight away, so each call returns that case's value. Cases 0 and 3
 * take the boolean first; the others take it second. Any caseIndex other than 0, 1, 3 and 4 takes
 * the Set path.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import tv.solvirio.core.remote.WireSync;

public final class PlaylistSyncStep extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int caseIndex;
    /**
     * Holds the case's non-boolean argument, filled in by invoke before invokeSuspend reads it.
     */
    public Object payload;
    public boolean flag;

    /**
     * invoke always passes an arity of 3, one for each argument it accepts.
     */
    public PlaylistSyncStep(int arity, Continuation continuation, int caseIndex) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                boolean value = (Boolean) first;
                CollapseFlags collapseFlags = (CollapseFlags) second;
                Continuation continuation = (Continuation) third;
                PlaylistSyncStep step = new PlaylistSyncStep(3, continuation, 0);
                step.flag = value;
                step.payload = collapseFlags;
                return step.invokeSuspend(unit);
            }
            case 1: {
                String text = (String) first;
                boolean value = (Boolean) second;
                Continuation continuation = (Continuation) third;
                PlaylistSyncStep step = new PlaylistSyncStep(3, continuation, 1);
                step.payload = text;
                step.flag = value;
                return step.invokeSuspend(unit);
            }
            case 3: {
                boolean value = (Boolean) first;
                SyncRun syncRun = (SyncRun) second;
                Continuation continuation = (Continuation) third;
                PlaylistSyncStep step = new PlaylistSyncStep(3, continuation, 3);
                step.flag = value;
                step.payload = syncRun;
                return step.invokeSuspend(unit);
            }
            case 4: {
                List list = (List) first;
                boolean value = (Boolean) second;
                Continuation continuation = (Continuation) third;
                PlaylistSyncStep step = new PlaylistSyncStep(3, continuation, 4);
                step.payload = list;
                step.flag = value;
                return step.invokeSuspend(unit);
            }
            default: {
                Set set = (Set) first;
                boolean value = (Boolean) second;
                Continuation continuation = (Continuation) third;
                PlaylistSyncStep step = new PlaylistSyncStep(3, continuation, 5);
                step.payload = set;
                step.flag = value;
                return step.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        switch (this.caseIndex) {
            case 0: {
                boolean value = this.flag;
                CollapseFlags collapseFlags = (CollapseFlags) this.payload;
                ResultKt.throwOnFailure(outcome);
                return new CollapseState(value, collapseFlags);
            }
            case 1: {
                String text = (String) this.payload;
                boolean value = this.flag;
                ResultKt.throwOnFailure(outcome);
                // The text passes through only when the flag is true; otherwise the result is
                // null.
                return value ? text : null;
            }
            case 3: {
                boolean value = this.flag;
                SyncRun syncRun = (SyncRun) this.payload;
                ResultKt.throwOnFailure(outcome);
                SyncFilter filter = syncRun.filter;
                SyncFilterState filterState = null;
                if (filter instanceof SyncFilterState) {
                    filterState = (SyncFilterState) filter;
                }
                // The status is visible when the flag is set or the run's filter is a
                // SyncFilterState. The filter's own status text takes precedence, the refreshing
                // message is used when only the flag holds, and an empty string when not visible;
                // for example, flag false with any other filter gives an empty, hidden status.
                boolean visible = value || filterState != null;
                return new WireSync(4, visible ? filterState != null ? filterState.statusText() : "Refreshing your playlists" : "", visible);
            }
            case 4: {
                List list = (List) this.payload;
                boolean value = this.flag;
                ResultKt.throwOnFailure(outcome);
                // The flag is boxed to a Boolean so it can be stored alongside the list; the
                // default branch does the same with the set.
                Boolean boxed = value;
                return new CategoryRule(list, boxed);
            }
            default: {
                Set set = (Set) this.payload;
                boolean value = this.flag;
                ResultKt.throwOnFailure(outcome);
                Boolean boxed = value;
                return new CategoryRule(set, boxed);
            }
        }
    }
}
