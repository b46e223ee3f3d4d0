/*
 * Combines five observed values into one MainState: update availability, the playlist list, a
 * profile, the update status, and a pair of a hidden-id set and a flag. invoke copies its
 * arguments into a fresh instance and runs invokeSuspend at once, so each combination is built on
 * its own object. invokeSuspend checks whether any playlist is enabled and builds at most one
 * update banner from the status. It drops that banner when its id is in the set, then gathers
 * everything into the result.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function6;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Pair;
public final class UpdateStateBuilder extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * Set only by invoke on the new instance, just before invokeSuspend reads them.
     */
    public UpdateAvailability updateState;
    public List updateItems;
    public Profile downloadState;
    public UpdateStatusValue updateStatus;
    public Pair flags;
    public final VersionCheckViewModel environment;

    public UpdateStateBuilder(VersionCheckViewModel environment, Continuation continuation) {
        // The arity of 6 counts the continuation along with the five values.
        super(6, continuation);
        this.environment = environment;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4, Object object5, Object object6) {
        // A new instance per call keeps the fields of overlapping combinations apart.
        UpdateStateBuilder updateStateBuilder = new UpdateStateBuilder(this.environment, (Continuation) object6);
        updateStateBuilder.updateState = (UpdateAvailability) object;
        updateStateBuilder.updateItems = (List) object2;
        updateStateBuilder.downloadState = (Profile) object3;
        updateStateBuilder.updateStatus = (UpdateStatusValue) object4;
        updateStateBuilder.flags = (Pair) object5;
        return updateStateBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        UpdateAvailability updateAvailability = this.updateState;
        List list = this.updateItems;
        Profile downloadProgress = this.downloadState;
        UpdateStatusValue updateStatusValue = this.updateStatus;
        Pair categoryRule = this.flags;
        // Rethrows if the resumed value is a failure; invoke passes Unit, so the direct path
        // carries on.
        kotlin.ResultKt.throwOnFailure(object);
        Set set = (Set) categoryRule.getFirst();
        boolean z = (Boolean) categoryRule.getSecond();
        boolean bl2 = true;
        // bl2 stays true only if the loop finds an enabled playlist. An empty list, or one with no
        // enabled entry, ends with false.
        block3: {
            if (list == null || !list.isEmpty()) {
                for (Object item : list) {
                    if (!((PlaylistConfig) item).enabled) continue;
                    break block3;
                }
            }
            bl2 = false;
        }
        PermissionChecker permissionChecker = this.environment.updateState;
        UpdateNotification updateNotification = null;
        if (updateStatusValue instanceof UpdateAvailableState) {
            UpdateInfo updateInfo = ((UpdateAvailableState) updateStatusValue).info;
            String string = updateInfo.versionName;
            String string2 = StringConcat.join2("update-available:", string);
            String string3 = StringConcat.join3("Version ", string, " is available");
            long size = updateInfo.sizeBytes;
            Number number = size;
            // A size of zero or less leaves the banner without a size line.
            if (size <= 0L) {
                number = null;
            }
            String string4 = number != null ? "Download is ".concat(UpdateViewModelKt.formatSize(number.longValue())) : null;
            BannerAction updateNotificationAction = BannerAction.DownloadUpdate;
            updateNotification = new UpdateNotification(string2, string3, string4, "Download", updateNotificationAction, null, 96);
        } else if (updateStatusValue instanceof UpdateDownloadingState) {
            UpdateDownloadingState updateDownloadingState = (UpdateDownloadingState) updateStatusValue;
            float f2 = updateDownloadingState.progress;
            String string = updateDownloadingState.info.versionName;
            String string5 = StringConcat.join2("update-downloading:", string);
            String string6 = StringConcat.join2("Downloading version ", string);
            // Progress is a fraction: 0.375 gives (int) 37.5 = 37, which is joined with %. The
            // value is truncated, not rounded.
            String string7 = StringConcat.joinInt((int) (100.0f * f2), "%");
            updateNotification = new UpdateNotification(string5, string6, string7, null, null, Float.valueOf(f2), 88);
        } else if (updateStatusValue instanceof UpdateReadyState) {
            String string = ((UpdateReadyState) updateStatusValue).info.versionName;
            String string8 = StringConcat.join2("update-ready:", string);
            String string9 = StringConcat.join3("Version ", string, " is ready to install");
            // Without install permission, the banner explains why, and its button opens settings
            // instead of installing.
            String string10 = permissionChecker.installPermission.isGranted() ? null : "Android needs permission first";
            String string11 = permissionChecker.installPermission.isGranted() ? "Install now" : "Open settings";
            BannerAction updateNotificationAction = permissionChecker.installPermission.isGranted() ? BannerAction.InstallUpdate : BannerAction.OpenSettings;
            updateNotification = new UpdateNotification(string8, string9, string10, string11, updateNotificationAction, null, 96);
        } else if (!(Intrinsics.areEqual(updateStatusValue, UpdateIdleState.INSTANCE) || Intrinsics.areEqual(updateStatusValue, UpdateCheckingState.INSTANCE) || Intrinsics.areEqual(updateStatusValue, UpdateUpToDateState.INSTANCE) || updateStatusValue instanceof UpdateFailedState)) {
            WhenBranch.unmatched();
            return null;
        }
        // A banner whose id is in the set is dropped. Since ids carry the version name, a hidden
        // update-ready:2.1 does not hide update-ready:2.2.
        UpdateNotification updateNotification3 = updateNotification != null && !set.contains(updateNotification.id) ? updateNotification : null;
        // Adult content shows only with a profile that does not hide it.
        boolean bl3 = downloadProgress != null && !downloadProgress.getHideAdultContent();
        // The first argument is always false here.
        return new MainState(false, bl2, updateAvailability, downloadProgress, updateStatusValue, updateNotification3, z, bl3);
    }
}
