package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Whether the player engine is in use; MainActivity marks it inactive when it finishes for good
 * (PlayerPaneController.settingsStore).
 */
public final class PlayerActivityState {
    public final MutableStateFlow active = StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
