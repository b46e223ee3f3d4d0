/*
 * Adapts platform WindowInsetsAnimation callbacks to an InsetsAnimationHost, which receives an
 * AnimationState for each platform animation. The animationStates map keeps one state per live
 * animation: stateFor creates it lazily on first sight and onEnd drops it, so prepare, start,
 * progress and end for one animation share the same object. onProgress refreshes each running
 * state's fraction and passes the host a read-only view of them, then converts the host's returned
 * insets back for the platform.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {

    /**
     * Read-only view over pendingAnimations; the view follows its backing list, so it is created
     * once and reused while the list is cleared and refilled on every progress call.
     */
    public List<AnimationState> animations;

    public ArrayList<AnimationState> pendingAnimations;

    public final HashMap<WindowInsetsAnimation, AnimationState> animationStates = new HashMap<>();

    public final InsetsAnimationHost host;

    public InsetsAnimationCallback(InsetsAnimationHost host) {
        super(host.dispatchMode);
        this.host = host;
    }

    public final AnimationState stateFor(WindowInsetsAnimation animation) {
        AnimationState animationState = this.animationStates.get(animation);
        if (animationState != null) {
            return animationState;
        }
        AnimationState animationState2 = new AnimationState(0, null, 0L);
        // The compat wrapper is attached only on API level 30 and above.
        if (Build.VERSION.SDK_INT >= 30) {
            animationState2.animation = new InsetsAnimationCompat(animation);
        }
        this.animationStates.put(animation, animationState2);
        return animationState2;
    }

    @Override
    public final void onEnd(WindowInsetsAnimation animation) {
        // The host sees the end before the state is removed, so stateFor still returns the
        // existing state here rather than making a new one.
        this.host.dispatchEnd(stateFor(animation));
        this.animationStates.remove(animation);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimation animation) {
        this.host.dispatchPrepare(stateFor(animation));
    }

    @Override
    public final WindowInsets onProgress(WindowInsets windowInsets, List<WindowInsetsAnimation> list) {
        ArrayList<AnimationState> arrayList = this.pendingAnimations;
        if (arrayList == null) {
            this.pendingAnimations = new ArrayList<>(list.size());
            this.animations = DesugarCollections.unmodifiableList(this.pendingAnimations);
        } else {
            arrayList.clear();
        }
        // Walks the platform list from last to first, so pendingAnimations holds the states in
        // reverse order.
        for (int size = list.size() - 1; size >= 0; size--) {
            WindowInsetsAnimation windowInsetsAnimation = list.get(size);
            AnimationState stateFor = stateFor(windowInsetsAnimation);
            float fraction = windowInsetsAnimation.getFraction();
            stateFor.animation.setFraction(fraction);
            this.pendingAnimations.add(stateFor);
        }
        return this.host.dispatchProgress(WindowInsetsBuilder.wrap(windowInsets, null), this.animations).toWindowInsets();
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        AnimationState stateFor = stateFor(animation);
        AnimationBounds animationBounds = new AnimationBounds(bounds);
        AnimationBounds dispatchedBounds = this.host.dispatchStart(stateFor, animationBounds);
        dispatchedBounds.getClass();
        BoundsFactory.prepare();
        // The bounds the host returns, not the original ones, are converted to platform insets and
        // handed back to the system.
        return BoundsFactory.create(((InsetValues) dispatchedBounds.lower).toPlatformInsets(), ((InsetValues) dispatchedBounds.upper).toPlatformInsets());
    }
}
