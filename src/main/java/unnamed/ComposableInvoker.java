package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final float elevation;
    public final Modifier color;
    public final float strokeWidth;
    public final long duration;
    public final long delay;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableInvoker(float elevation, Modifier color, float strokeWidth, long duration, long delay, boolean enabled, int changedFlags, int defaultFlags) {
        this.elevation = elevation;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.duration = duration;
        this.delay = delay;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ComposeHelpers.determinateProgress(this.elevation, this.color, this.strokeWidth, this.duration, this.delay, this.enabled, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
