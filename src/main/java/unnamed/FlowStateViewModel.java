package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowStateViewModel extends ViewModel {

    public final PreferenceStore2 dataSource;

    public final AppUi config;

    public final RefreshTrigger refreshTrigger;

    public final StateFlow uiState;

    /** A message the Updates card's check posts when this build names no update server. */
    public final MessageSlot statusLog = new MessageSlot();

    public FlowStateViewModel(PreferenceStore2 dataSource, AppUi config) {
        this.dataSource = dataSource;
        this.config = config;
        // This must be created before uiState, whose combine reads refreshTrigger.events.
        this.refreshTrigger = new RefreshTrigger(ViewModelKt.getViewModelScope(this));
        StateFlow status = config.getState();
        Flow settingsFlow = dataSource.getSettingsFlow();
        Flow storeFlow = dataSource.getFirstValueFlow();
        CombineBlock combineBlock = new CombineBlock(5, null, 1);
        // uiState holds the default snapshot until the combined flow first emits.
        this.uiState = FlowKt.stateIn(FlowKt.combine(status, settingsFlow, storeFlow, this.refreshTrigger.getEvents(), combineBlock), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), new UiSnapshot(UpdateIdleState.INSTANCE, 0L, true, null));
        UpdateStatusValue current = (UpdateStatusValue) status.getValue();
        // A check is launched only while the update manager has not checked yet, so a status it
        // already holds is not checked again.
        if (current == UpdateIdleState.INSTANCE) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatchingSuspendLambda2(20, null, this));
        }
    }

    /** The update manager under the name the card's check (DispatchingSuspendLambda2 case 20) reads. */
    public final AppUi getChecker() {
        return this.config;
    }

    /** The card's Download button. */
    public final void downloadUpdate() {
        UpdateActions.download(ViewModelKt.getViewModelScope(this), this.config);
    }

    /** The card's Install button. */
    public final void installUpdate() {
        UpdateActions.install(this.config);
    }

    /** The card's Check now button. */
    public final void checkForUpdates() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatchingSuspendLambda2(20, null, this));
    }

    /** Hides an offered update the user does not want now; a download in progress or ready stays. */
    public final void dismissUpdate() {
        this.config.dismiss();
    }

    /** The card's automatic check switch (the autoUpdateCheck setting). */
    public final void setAutoUpdateCheck(boolean enabled) {
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new ToggleTask(this, enabled, null, 9), 3);
    }
}
