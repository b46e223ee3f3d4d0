/*
 * Publishes update-check state as one StateFlow of MainState. It is combined from settings,
 * sources, the active profile, the update store's state, and the dismissed-banner set merged with
 * the hasEvents flow. The constructor shares that flow eagerly in the view-model scope, launches a
 * StartupTask and runs a throttled update check. dismissBanner feeds filterState back into the
 * flow, while download and install hand the update store to UpdateActions.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VersionCheckViewModel extends ViewModel {
    public static boolean updateChecked;
    private static final VersionCheckCompanion Companion = new VersionCheckCompanion();
    public long lastCheckAt;
    public final PreferenceStore2 repository;
    public final ChannelRepository preferences;
    public final ProfileRequest appInfo;
    public final PermissionChecker updateState;
    public final PlayerController catalogSync;
    public final MutableStateFlow filterState;
    public final StateFlow stateFlow;

    /**
     * providerService is used only for its sources flow and is not kept as a field.
     */
    public VersionCheckViewModel(PreferenceStore2 repository, ProviderService providerService, ChannelRepository preferences, ProfileRequest appInfo, PermissionChecker updateState, PlayerController catalogSync) {
        this.repository = repository;
        this.preferences = preferences;
        this.appInfo = appInfo;
        this.updateState = updateState;
        this.catalogSync = catalogSync;
        // The dismissed banner ids start empty and feed the combined state below.
        this.filterState = StateFlowKt.MutableStateFlow(SetsKt.emptySet());
        // selection feeds both the combined state directly and hasEvents, so the active profile
        // reaches the state by two paths.
        Flow selection = VersionCheckSteps.activeProfile(repository, appInfo);
        Flow distinctFlow = VersionCheckSteps.hasEvents(preferences, appInfo, selection);
        Flow preferenceFlow = repository.getSettingsFlow();
        Flow providerFlow = providerService.getSources();
        StateFlow permissionFlow = updateState.store.getState();
        MergeStep mergeStep = new MergeStep(3, null, 5);
        // Eager sharing starts collecting at once, and stateFlow.getValue() returns the initial
        // MainState until every combined flow has emitted at least once.
        this.stateFlow = FlowKt.stateIn(
            FlowKt.combine(preferenceFlow, providerFlow, selection, permissionFlow, FlowKt.combine(this.filterState, distinctFlow, mergeStep), new UpdateStateBuilder(this, null)),
            ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(),
            new MainState(true, false, new UpdateAvailability(), null, UpdateIdleState.INSTANCE, null, false, false)
        );
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(this, null, 1));
        this.checkForUpdates();
    }

    /** [lastCheckAt] under the name the catalog upgrader's update check writes it by. */
    public final long getLastCheckTime() {
        return this.lastCheckAt;
    }

    public final void setLastCheckTime(long value) {
        this.lastCheckAt = value;
    }

    public static VersionCheckCompanion getCompanion() {
        return Companion;
    }

    public final void checkForUpdates() {
        // catalogSync must be a PlayerPaneController, since it is cast to one here; no check runs
        // while its volumeState reports active.
        if (!"https://updates.example/version.json".isEmpty() && !((PlaybackState) ((PlayerPaneController) this.catalogSync).volumeState.getValue()).active) {
            long now = CursorUtil.now();
            // at most one check every five minutes
            if (now - this.lastCheckAt >= 300000L) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VersionCheckTask(this, now, null));
                return;
            }
        }
    }

    /**
     * Hides the banner now shown. Its id names the version, so a later version's banner still
     * shows.
     */
    public final void dismissBanner() {
        // Does nothing when no banner is shown. Adding an id already in the set yields an equal
        // set, and MutableStateFlow does not emit a value equal to its current one.
        UpdateNotification banner = ((MainState) this.stateFlow.getValue()).banner;
        if (banner != null) {
            this.filterState.setValue(SetsKt.plus((Set) this.filterState.getValue(), banner.id));
        }
    }

    public final void downloadUpdate() {
        // download receives the view-model scope, which is cancelled when this view model is
        // cleared, while install takes only the store.
        UpdateActions.download(ViewModelKt.getViewModelScope(this), this.updateState.store);
    }

    public final void installUpdate() {
        UpdateActions.install(this.updateState.store);
    }
}
