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

    /** One home tile (ChannelRowLambda case 0): drawn by HomeScreenKt.HomeTile in the row's [ui]. */
    public static void renderItemByKind(ContentItem item, SectionUi ui, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onFocused, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        HomeScreenKt.HomeTile(item, ui, onClick, onFocused, modifier, composer, changed);
    }

    /** The mark of a title that is in My List ("In My List"). */
    public static androidx.compose.ui.graphics.vector.ImageVector favoriteIcon() {
        return androidx.compose.material.icons.rounded.CheckKt.getCheck(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }

    /** The undo bar after a removal (ScreenContentLambda3 case 2): drawn by FavoritesScreenKt.FavoritesUndoBar. */
    public static void undoBar(String title, kotlin.jvm.functions.Function0 onUndo, kotlin.jvm.functions.Function0 onDismiss, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        FavoritesScreenKt.FavoritesUndoBar(title, onUndo, onDismiss, modifier, composer, changed);
    }

    /** A remembered scroll state starting at 0 (rememberScrollState; ContentDialogs' body). */
    public static androidx.compose.foundation.ScrollState rememberUnitState(Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** [modifier] scrolling its content vertically with [state] (Modifier.verticalScroll). */
    public static androidx.compose.ui.Modifier applyPaddingModifier(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.ScrollState state) {
        return androidx.compose.foundation.ScrollKt.verticalScroll(modifier, state, true, null, false);
    }
}
