/*
 * Static helpers that construct Android platform objects: a BlendModeColorFilter, a RenderNode
 * with a fixed debug name, a MediaSession with extras, and WindowInsets.Builder instances, either
 * empty or seeded from existing insets. Two methods have empty bodies. All of these constructors
 * require API level 29 or later.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.WindowInsets;

public abstract class PlatformFactory {
    public static BlendModeColorFilter newColorFilter(int i, BlendMode blendMode) {
        return new BlendModeColorFilter(i, blendMode);
    }

    public static RenderNode newRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static MediaSession newMediaSession(Context context, String str, Bundle bundle) {
        return new MediaSession(context, str, bundle);
    }

    public static void doNothing1() {
    }

    public static void doNothing2() {
    }

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }
}
