/*
 * Listens to one move animation of a list item: a cancel resets the translation on the axes marked
 * by clearX and clearY, and the end detaches the listener, reports the move finished to the owning
 * animator, removes the holder from its moveAnimations and asks it to dispatch if all work is
 * done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {
    public final androidx.recyclerview.widget.g holder;
    public final ListItemAnimator itemAnimator;
    public final View itemView;

    public ItemAnimatorListener(ListItemAnimator itemAnimator, androidx.recyclerview.widget.g holder, int clearX, View itemView, int clearY, ViewPropertyAnimator viewAnimator) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.clearX = clearX;
        this.itemView = itemView;
        this.clearY = clearY;
        this.viewAnimator = viewAnimator;
    }

    public final int clearX;
    public final int clearY;
    public final ViewPropertyAnimator viewAnimator;

    @Override
    public final void onAnimationCancel(Animator animator) {
        int clearX = this.clearX;
        View view = this.itemView;
        // An axis is reset only when its clear value is nonzero; the other axis keeps its
        // translation.
        if (clearX != 0) {
            view.setTranslationX(0.0f);
        }
        if (this.clearY != 0) {
            view.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The view's ViewPropertyAnimator is shared, so clearing the listener first keeps this
        // listener from firing for later animations on the same view.
        this.viewAnimator.setListener((Animator.AnimatorListener) null);
        ListItemAnimator animatorOwner = this.itemAnimator;
        androidx.recyclerview.widget.g holder = this.holder;
        animatorOwner.onMoveFinished(holder);
        animatorOwner.moveAnimations.remove(holder);
        animatorOwner.dispatchFinishedIfDone();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.itemAnimator.getClass();
    }
}
