package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Whether the player engine is in use; MainActivity marks it inactive when it finishes for good
 * (PlayerPaneController.settingsStore).
 * It is the graph's one TransactionGate (ServiceKey.KEY): imports wait while it is active.
 */
public final class PlayerActivityState extends TransactionGate {
    public final MutableStateFlow active = getInTransaction();
}
