/*
 * Holds a float animation between a start and an end value. The current value sits in an
 * observable state that starts at from. A Job2 is built from the repeat spec, a float converter
 * and the same bounds, and getValue reads the observable state.
 */
package unnamed;

public final class AnimatedFloatState implements AnimatedValue {
    public final AnimationSource source;
    public final MutableStateHolder animated;
    public Float from;
    public Float to;
    public Job2 animator;
    public boolean isStarted;
    public boolean isFinished;
    public long startTime;

    public AnimatedFloatState(AnimationSource source, Float from, Float to, RepeatAnimationSpec animationSpec) {
        ValueConverter converter = CoroutineLauncher.floatConverter;
        this.source = source;
        this.from = from;
        this.to = to;
        this.animated = RuntimeUtils.mutableStateOf(from);
        this.animator = new Job2(animationSpec, converter, this.from, this.to, null);
    }

    @Override
    public final Object getValue() {
        return animated.getValue();
    }
}
