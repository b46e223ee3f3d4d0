/*
 * Maps an update status and the time of the last check to a WireUpdate for the TvController.
 * invoke builds a fresh instance per call, stores the two inputs in its fields and runs
 * invokeSuspend directly, which returns without suspending. The result carries whether the updater
 * can install, whether an update URL is configured and whether a check happened recently. It also
 * carries a state label with the fields that state has.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import tv.solvirio.core.remote.WireUpdate;

public final class UpdateStateSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public UpdateStatusValue state;
    public long lastCheckMillis;
    public final TvController this$0;

    public UpdateStateSuspendLambda(TvController controller, Continuation completion) {
        super(3, completion);
        this.this$0 = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        UpdateStatusValue status = (UpdateStatusValue) obj;
        long checkedAt = ((Number) obj1).longValue();
        Continuation completion = (Continuation) obj2;
        UpdateStateSuspendLambda lambda = new UpdateStateSuspendLambda(this.this$0, completion);
        lambda.state = status;
        lambda.lastCheckMillis = checkedAt;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UpdateStatusValue status = this.state;
        long lastCheck = this.lastCheckMillis;
        // The incoming result goes through RuntimeHelpers.throwIfFailure before any work is done.
        RuntimeHelpers.throwIfFailure(obj);
        boolean canInstall = this.this$0.updater.canInstall();
        // The URL is a literal, so configured does not change between calls.
        boolean configured = !StringChecks.isBlank("https://updates.example/version.json");
        long elapsed = System.currentTimeMillis() - lastCheck;
        boolean recentlyChecked = false;
        // A check counts as recent when it happened less than 90 000 ms (90 s) ago, and a
        // lastCheck of 0 or below means no check yet. A check made 10 000 ms ago gives an elapsed
        // time of 10 000 and so true.
        if (lastCheck > 0 && elapsed < 90000) {
            recentlyChecked = true;
        }
        WireUpdate update = new WireUpdate(509, canInstall, recentlyChecked, configured);
        // Singleton states are matched by equals and the data-carrying ones by instanceof. Each
        // case passes only its own fields, with a label string naming the state.
        if (status.equals(UpdateIdleState.INSTANCE)) {
            return WireUpdate.copyWith(update, "IDLE", null, 0, null, 0L, 0.0f, null, false, 4094);
        }
        if (status.equals(UpdateCheckingState.INSTANCE)) {
            return WireUpdate.copyWith(update, "CHECKING", null, 0, null, 0L, 0.0f, null, false, 4094);
        }
        if (status.equals(UpdateUpToDateState.INSTANCE)) {
            return WireUpdate.copyWith(update, "UP_TO_DATE", null, 0, null, 0L, 0.0f, null, false, 4094);
        }
        if (status instanceof UpdateAvailableState) {
            UpdateInfo info = ((UpdateAvailableState) status).info;
            return WireUpdate.copyWith(update, "AVAILABLE", info.versionName, info.versionCode, info.releaseNotes, info.sizeBytes, 0.0f, null, info.mandatory, 3778);
        }
        if (status instanceof UpdateDownloadingState) {
            UpdateDownloadingState downloading = (UpdateDownloadingState) status;
            UpdateInfo info = downloading.info;
            // The downloading case sends progress but no release notes.
            return WireUpdate.copyWith(update, "DOWNLOADING", info.versionName, info.versionCode, null, info.sizeBytes, downloading.progress, null, info.mandatory, 3730);
        }
        if (status instanceof UpdateReadyState) {
            UpdateInfo info = ((UpdateReadyState) status).info;
            return WireUpdate.copyWith(update, "READY", info.versionName, info.versionCode, info.releaseNotes, info.sizeBytes, 0.0f, null, info.mandatory, 3778);
        }
        if (status instanceof UpdateFailedState) {
            return WireUpdate.copyWith(update, "FAILED", null, 0, null, 0L, 0.0f, ((UpdateFailedState) status).message, false, 3966);
        }
        // A status matching none of the seven cases goes to Unreachable.rethrowDefault; the null
        // return follows it.
        Unreachable.rethrowDefault();
        return null;
    }
}
