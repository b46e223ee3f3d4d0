/*
 * Dispatches transition events through a view tree. Each notify method finds the
 * TransitionListener kept in a view's tag, calls it, then recurses depth-first into a ViewGroup's
 * children in index order. A listener whose dispatchMode is 0 keeps the event from its subtree,
 * except that notifyPrepared still walks on and records the state. notifyProgress lets each
 * listener replace the state passed to its descendants. The class also holds shared interpolators
 * and forwards its constructor arguments to AnimationProgress.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.List;

public final class TransitionGroupHelper extends AnimationProgress {
    /**
     * Control points (0, 1.1) and (0, 1) lift the curve just above 1 near its end, so eased values
     * overshoot the target slightly before settling.
     */
    public static final PathInterpolator overshootInterpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);

    public static final ZeroOffset zeroOffset = new ZeroOffset(0);

    /**
     * A factor of 1.5 makes this ease-out, and the ease-in below, stronger than the default factor
     * of 1.
     */
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);

    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.5f);

    // a listener whose dispatch mode is 0 stops the walk into its children
    public static void notifyEnded(AnimatorHost animatorHost, View view) {
        TransitionListener listener = listenerFor(view);
        if (listener != null) {
            listener.handleEnd(animatorHost);
            if (listener.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                notifyEnded(animatorHost, viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Once a listener with dispatchMode 0 has been prepared, stopped stays true for its whole
     * subtree: listeners there still receive lastState but get no handlePrepare call.
     */
    public static void notifyPrepared(View view, AnimatorHost animatorHost, ChildTransitionState childTransitionState, boolean stopped) {
        TransitionListener listener = listenerFor(view);
        if (listener != null) {
            listener.lastState = childTransitionState;
            if (!stopped) {
                listener.handlePrepare(animatorHost);
                if (listener.dispatchMode == 0) {
                    stopped = true;
                } else {
                    stopped = false;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            notifyPrepared(viewGroup.getChildAt(i), animatorHost, childTransitionState, stopped);
        }
    }

    public static void notifyProgress(View view, ChildTransitionState childTransitionState, List list) {
        TransitionListener listener = listenerFor(view);
        if (listener != null) {
            // A listener that lets the walk continue passes its returned state to its children
            // instead of the state it received.
            ChildTransitionState updatedState = listener.handleProgress(childTransitionState, list);
            if (listener.dispatchMode == 0) {
                return;
            } else {
                childTransitionState = updatedState;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            notifyProgress(viewGroup.getChildAt(i), childTransitionState, list);
        }
    }

    public static void notifyStarted(View view, AnimatorHost animatorHost, ParentJob parentJob) {
        TransitionListener listener = listenerFor(view);
        if (listener != null) {
            listener.handleStart(animatorHost, parentJob);
            if (listener.dispatchMode == 0) {
                return;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            notifyStarted(viewGroup.getChildAt(i), animatorHost, parentJob);
        }
    }

    // the view tag under this id holds the view's transition listener
    public static TransitionListener listenerFor(View view) {
        // Any other tag, or no tag, yields null; the view is then treated as having no listener
        // and the walk goes on.
        Object tag = view.getTag(2131230896);
        if (tag instanceof TransitionTag) {
            return ((TransitionTag) tag).listener;
        }
        return null;
    }

    public TransitionGroupHelper(int type, Interpolator interpolator, long duration) {
        super(type, interpolator, duration);
    }
}
