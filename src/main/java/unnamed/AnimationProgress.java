/*
 * Holds the progress of one animation of a given type: a raw progress value set from outside,
 * eased through an optional interpolator when read, plus a fixed total duration and a scale that
 * defaults to 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class AnimationProgress {
    public final Interpolator interpolator;
    public final long totalDuration;
    public final int type;
    public float value;

    public AnimationProgress(int type, Interpolator interpolator, long totalDuration) {
        this.type = type;
        this.interpolator = interpolator;
        this.totalDuration = totalDuration;
    }

    public float getScale() {
        return 1.0f;
    }

    public long getDuration() {
        return this.totalDuration;
    }

    /**
     * With no interpolator the raw value is returned unchanged.
     */
    public float getInterpolatedProgress() {
        float value = this.value;
        Interpolator interpolator = this.interpolator;
        return interpolator != null ? interpolator.getInterpolation(value) : value;
    }

    public int getType() {
        return this.type;
    }

    public void setProgress(float progress) {
        this.value = progress;
    }
}
