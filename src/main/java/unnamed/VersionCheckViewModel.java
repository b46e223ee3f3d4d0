package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VersionCheckViewModel extends StateViewModel {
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

    public VersionCheckViewModel(PreferenceStore2 repository, ProviderService providerService, ChannelRepository preferences, ProfileRequest appInfo, PermissionChecker updateState, PlayerController catalogSync) {
        this.repository = repository;
        this.preferences = preferences;
        this.appInfo = appInfo;
        this.updateState = updateState;
        this.catalogSync = catalogSync;
        // The filter starts at QueryDefaults.INITIAL and feeds the combined state below.
        this.filterState = MutableStateFactory.create(QueryDefaults.INITIAL);
        Flow profiles = appInfo.profiles;
        ProfileSource activeProfile = appInfo.activeProfile();
        CombineStep combineStep = new CombineStep(3, null, 2);
        ChainedFlow chainedFlow = FlowOperators.transform(new CombinedFlow(profiles, activeProfile, combineStep, 0), new ViewModelStep(12, null, this));
        MappedFlow mappedFlow = new MappedFlow(chainedFlow, 5);
        VersionCheckStep versionCheckStep = new VersionCheckStep(2, null, 0);
        Flow distinctFlow = FlowUtils.distinct(new OperatorFlow(mappedFlow, versionCheckStep));
        PreferenceFlow preferenceFlow = repository.changes;
        ProviderFlow providerFlow = providerService.updates;
        Flow selection = appInfo.selection();
        StateFlow permissionFlow = updateState.store.state;
        MergeStep mergeStep = new MergeStep(3, null, 5);
        // The UI state starts from a fixed MainState. It then tracks preferences, provider
        // updates, selection, permission state, and the filter merged with the profile-derived
        // flow.
        this.stateFlow = UnsafeFlow.stateIn(
            FlowUtils.combine(preferenceFlow, providerFlow, selection, permissionFlow, new CombinedFlow(this.filterState, distinctFlow, mergeStep, 0), new VersionCombineStep(this, null)),
            StateServiceImpl.getViewModelScope(this),
            new MainState(true, false, new UpdateAvailability(), null, StatusDefaults.INITIAL, null, false, false)
        );
        // Both this startup task and the update check below run as coroutines in the view model's
        // scope.
        BuildersKt.launch(StateServiceImpl.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(this, null, 1));
        // A check is attempted on construction and is still subject to the throttle in
        // checkForUpdates.
        this.checkForUpdates();
    }

    public static VersionCheckCompanion getCompanion() {
        return Companion;
    }

    /**
     * Does nothing when the update source string is empty or the player layout state is active.
     */
    public final void checkForUpdates() {
        if (!StringUtilsKt.isEmpty("https://updates.example/version.json") && !((PlaybackState) ((PlayerPaneController) this.catalogSync).layout.state.getValue()).active) {
            long now = CursorUtil.now();
            // at most one check every five minutes
            if (now - this.lastCheckAt >= 300000L) {
                // lastCheckAt starts at 0, so the first check passes once now reaches 300000. The
                // task receives now, and lastCheckAt is not assigned in this method.
                BuildersKt.launch(StateServiceImpl.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VersionCheckTask(this, now, null));
                return;
            }
        }
    }
}
