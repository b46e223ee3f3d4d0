package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Holds UiHelpers' sectionHeader (UiHelpers.kt imports it). */
public final class AppSettingsScreens {
    private AppSettingsScreens() {
    }

    /**
     * UiHelpers' sectionHeader as showCompanionSection calls it: [title] with Back over [content].
     * UiHelpers.kt's own sectionHeader (a lazy list) is parked (README), so SubPage draws the page.
     */
    public static void sectionHeader(String title, Function0 onBack, Modifier modifier, Function2 headerActions, String subtitle,
            Function3 content, Composer composer, int flags, int defaults) {
        // The content runs in a group of its own (a remembered composable lambda), so it can skip.
        Function3 body = ComposeUtilsKt.rememberKeyedState(1751721370, content, composer);
        SettingsSubPagesKt.SubPage(title, onBack, modifier, subtitle, body, composer, 0, 0);
    }
}
