/*
 * Serves as both a track-selector factory and a track-info factory built from one stored
 * DefaultTrackSelector.Parameters, so both paths share the same selection parameters. Each method
 * forwards its arguments together with those parameters to a static helper and returns that
 * helper's result unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.transformer.ExoPlayerAssetLoader;

import java.util.List;

public final class ParameterizedTrackFactory implements DefaultTrackSelector.TrackInfo.Factory, TrackSelector.Factory {
    public final DefaultTrackSelector.Parameters parameters;

    public ParameterizedTrackFactory(DefaultTrackSelector.Parameters parameters) {
        this.parameters = parameters;
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.Factory
    public TrackSelector createTrackSelector(Context context) {
        return ExoPlayerAssetLoader.Factory.b(this.parameters, context);
    }

    /**
     * The three arguments are passed through in the same order, after the stored parameters.
     */
    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        return DefaultTrackSelector.b(this.parameters, i, trackGroup, iArr);
    }
}
