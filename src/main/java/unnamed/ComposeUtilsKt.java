package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** The composable-lambda helper the first commit's Compose content calls. */
public final class ComposeUtilsKt {
    private ComposeUtilsKt() {
    }

    /** The remembered composable lambda under [key] that runs [block] (a Compose compiler lambda). */
    @SuppressWarnings("unchecked")
    public static <T> T rememberKeyedState(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** The mark of a title that is in My List ("In My List"). */
    public static androidx.compose.ui.graphics.vector.ImageVector favoriteIcon() {
        return androidx.compose.material.icons.rounded.CheckKt.getCheck(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }
}
