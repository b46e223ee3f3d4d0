package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.work.BackoffPolicy;
import androidx.work.impl.model.WorkTypeConverters;
import kotlin.jvm.functions.Function1;

/** WorkManager's stored backoff policy code to its enum, under the name FavoriteQueryTask calls; texts for the settings pages. */
public final class ClipUtils {
    private ClipUtils() {
    }

    public static BackoffPolicy toBackoffPolicy(int value) {
        return WorkTypeConverters.intToBackoffPolicy(value);
    }

    /** A line of text in [style] and [color] (PairingContent's status, address, PIN and notes): AppHelpersKt.StyledText draws it. */
    public static void StyledText(String text, Modifier modifier, TextStyle style, long color, int maxLines, int minLines, boolean softWrap,
            Function1 onTextLayout, Composer composer, int changed, int defaults) {
        AppHelpersKt.StyledText(text, modifier, style, color, maxLines, minLines, softWrap, onTextLayout, composer, changed, defaults);
    }

    /** A small heading over a value ("Open on your phone"): AppHelpersKt.Label draws it. */
    public static void Label(String text, Modifier modifier, long color, Composer composer, int changed, int defaults) {
        AppHelpersKt.Label(text, modifier, color, composer, changed, defaults);
    }

    /** An empty space of [modifier]'s size. */
    public static void Spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Text in [style] and [color] under the name ContentDialogs calls: StyledText. */
    public static void text(String text, Modifier modifier, TextStyle style, long color, int maxLines, int minLines, boolean softWrap,
            Function1 onTextLayout, Composer composer, int changed, int defaults) {
        StyledText(text, modifier, style, color, maxLines, minLines, softWrap, onTextLayout, composer, changed, defaults);
    }

    /** The small line over a dialog's title: DialogPartsKt.DialogCaption draws it. */
    public static void caption(String text, Modifier modifier, long color, Composer composer, int changed, int defaults) {
        DialogPartsKt.DialogCaption(text, modifier, color, defaults, composer, 0);
    }

    /** The view model of [modelClass] from [owner]'s store (NetworkCalls.TvGuideScreen): TextHelpers.viewModel. */
    public static androidx.lifecycle.ViewModel resolveViewModel(kotlin.reflect.KClass modelClass, androidx.lifecycle.ViewModelStoreOwner owner,
            androidx.lifecycle.ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras, Composer composer) {
        return TextHelpers.viewModel(modelClass, owner, factory, extras, composer);
    }
}
