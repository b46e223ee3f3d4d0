package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * PlaylistSyncStep's case 2 (a playlist item and a flag into a PlaylistResult2), moved out of the build with its
 * first-commit text: PlaylistItem exists nowhere, the built PlaylistResult2 (the channel list's settings) is not
 * the (item, flag) pair it builds, and its caller (ScheduleViewModel's movie picker flow) is not built.
 */
final class PlaylistSyncStepParked {
    public int caseIndex;
    public Object payload;
    public boolean flag;

    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 2: {
                PlaylistItem item = (PlaylistItem) first;
                boolean value = (Boolean) second;
                Continuation continuation = (Continuation) third;
                PlaylistSyncStep step = new PlaylistSyncStep(3, continuation, 2);
                step.payload = item;
                step.flag = value;
                return step.invokeSuspend(unit);
            }
            default:
                return null;
        }
    }

    public final Object invokeSuspend(Object outcome) {
        switch (this.caseIndex) {
            case 2: {
                PlaylistItem item = (PlaylistItem) this.payload;
                boolean value = this.flag;
                ResultKt.throwOnFailure(outcome);
                return new PlaylistResult2(item, value);
            }
            default:
                return null;
        }
    }
}
