/*
 * Finishes an indicator's fade. A cancelled run leaves the indicator alone, and a completed run
 * resets or settles its animation state depending on where the fade value ended.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener2 extends AnimatorListenerAdapter {
    public final AnimatedIndicator host;
    public boolean cancelled = false;

    public AnimatorEndListener2(AnimatedIndicator host) {
        this.host = host;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AnimatedIndicator indicator = host;
        // Android calls onAnimationEnd after onAnimationCancel as well, so this flag absorbs that
        // single end call and is then cleared for the next run.
        if (cancelled) {
            cancelled = false;
        } else if (((Float)indicator.fadeAnimator.getAnimatedValue()).floatValue() == 0.0F) {
            indicator.animationState = 0;
            indicator.setVisibilityState(0);
        } else {
            indicator.animationState = 2;
            indicator.hostView.invalidate();
        }

    }
}
