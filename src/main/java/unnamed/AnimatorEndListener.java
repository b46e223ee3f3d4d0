package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final AnimatorHost host;
    public final View v;

    public AnimatorEndListener(AnimatorHost animatorHost, View view) {
        this.host = animatorHost;
        this.v = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Progress is forced to 1 before notifyEnded. onAnimationEnd also runs after a cancel,
        // so progress ends at 1 either way.
        AnimatorHost animatorHost = this.host;
        animatorHost.progress.setProgress(1.0f);
        TransitionGroupHelper.notifyEnded(animatorHost, this.v);
    }
}
