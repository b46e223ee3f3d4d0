package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Whether the system currently reports memory pressure. SolviRioApplication.onTrimMemory keeps the
 * flag current; it starts false.
 */
public final class MemoryPressure {
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
