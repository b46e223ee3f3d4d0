/*
 * Animation spec for infinite repetition, holding a duration spec, an interpolator and a long
 * delay; c turns these into a w44 using duration.f(). Equality compares the duration with equals
 * but the interpolator by identity.
 */
package unnamed;

public final class RepeatAnimationSpec implements oh {
    public final ih5 duration;
    public final pa4 interpolator;
    public final long delay;

    public RepeatAnimationSpec(ih5 duration, pa4 interpolator, long delay) {
        this.duration = duration;
        this.interpolator = interpolator;
        this.delay = delay;
        // A duration whose a and b are both zero is rejected; if qm.g returns, throw null raises a
        // NullPointerException, so the constructor never completes.
        if (duration.a == 0 && duration.b == 0) {
            qm.g("Animation to be infinitely repeated cannot have a 0-duration");
            throw null;
        }
    }

    @Override
    public final dn5 c(jh5 converter) {
        return new w44(this.duration.f(), this.interpolator, this.delay);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof RepeatAnimationSpec) {
            RepeatAnimationSpec spec = (RepeatAnimationSpec) other;
            return spec.duration.equals(this.duration) && spec.interpolator == this.interpolator && spec.delay == this.delay;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.duration.hashCode() * 31;
        result = (this.interpolator.hashCode() + result) * 31;
        long delay = this.delay;
        // The long delay is folded into an int the same way Long.hashCode does, by xoring its high
        // and low 32-bit halves.
        return (int) (delay ^ delay >>> 32) + result;
    }
}
