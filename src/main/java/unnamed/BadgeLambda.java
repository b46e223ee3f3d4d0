package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The badge of the hub's Updates row ("Available", "Required", "Ready", "Failed") as
 * PlaylistSettingsContent builds it; kind 2 is that badge.
 */
public final class BadgeLambda implements Function2 {
    public final String label;
    public final int kind;

    public BadgeLambda(String label, int kind, byte marker) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            SettingsHubScreenKt.HubBadge(this.label, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
