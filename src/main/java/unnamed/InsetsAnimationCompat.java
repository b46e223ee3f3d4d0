/*
 * Adapts a platform WindowInsetsAnimation to the AnimationProgress type. Every progress getter and
 * the fraction setter forward to the wrapped animation. Static helpers convert the animation's
 * bounds to CompatInsets and attach or clear a view's insets-animation callback.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;

public final class InsetsAnimationCompat extends AnimationProgress {
    public final WindowInsetsAnimation animation;

    public InsetsAnimationCompat(WindowInsetsAnimation windowInsetsAnimation) {
        // The superclass gets zero or null values. Every overridden getter here reads the wrapped
        // animation instead.
        super(0, null, 0L);
        this.animation = windowInsetsAnimation;
    }

    public static CompatInsets upperInsets(WindowInsetsAnimation.Bounds bounds) {
        return CompatInsets.fromPlatform(bounds.getUpperBound());
    }

    public static CompatInsets lowerInsets(WindowInsetsAnimation.Bounds bounds) {
        return CompatInsets.fromPlatform(bounds.getLowerBound());
    }

    public static void attachCallback(View view, AnimationCallback animationCallback) {
        // Passing null removes any callback from the view. Otherwise the AnimationCallback is
        // wrapped in an InsetsAnimationCallback for the platform.
        view.setWindowInsetsAnimationCallback(animationCallback != null ? new InsetsAnimationCallback(animationCallback) : null);
    }

    @Override // unnamed.AnimationProgress
    public final float getScale() {
        // Despite the getter's name, the value is the animation's alpha.
        return this.animation.getAlpha();
    }

    @Override // unnamed.AnimationProgress
    public final long getDuration() {
        return this.animation.getDurationMillis();
    }

    @Override // unnamed.AnimationProgress
    public final float getInterpolatedProgress() {
        return this.animation.getInterpolatedFraction();
    }

    @Override // unnamed.AnimationProgress
    public final int getType() {
        return this.animation.getTypeMask();
    }

    @Override // unnamed.AnimationProgress
    public final void setProgress(float f) {
        // Writes through to the platform animation, so the interpolated fraction read afterwards
        // comes from the platform.
        this.animation.setFraction(f);
    }
}
