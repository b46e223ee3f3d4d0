package unnamed;

public final class ComposableInvoker implements SuspendFunction2 {
    public final float elevation;
    public final tx2 color;
    public final float strokeWidth;
    public final long duration;
    public final long delay;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableInvoker(float elevation, tx2 color, float strokeWidth, long duration, long delay, boolean enabled, int changedFlags, int defaultFlags) {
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
        sh0 composer = (sh0) obj;
        ((Integer) obj2).getClass();
        int changed = AnimationRunner.updateChangedFlags(this.changedFlags | 1);
        ComposeHelpers.determinateProgress(this.elevation, this.color, this.strokeWidth, this.duration, this.delay, this.enabled, composer, changed, this.defaultFlags);
        return mj5.a;
    }
}
