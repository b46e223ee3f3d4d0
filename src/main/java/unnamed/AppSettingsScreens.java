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

/**
 * The settings pages SolviRioApp gets from MainActivity's root: the R8-merged ArrangementKind's
 * instance KIND_5 (its methods PreviewArrangement and PreviewAlignment), split into its own class
 * so that the root does not need ArrangementKind's other kinds. The companion page is
 * showCompanionSection, the update page AnimationRunner.render.
 */
public final class AppSettingsScreens implements SettingsScreens {
    public static final AppSettingsScreens INSTANCE = new AppSettingsScreens();

    private AppSettingsScreens() {
    }

    @Override
    public final void UpdateSettingsScreen(Function0 function2, Composer composer, int i) {
        function2.getClass();
        Composer startRestartGroup = (Composer) composer;
        startRestartGroup.startRestartGroup(-661222442);
        // Sets bit 4 when function2 changed and bit 2 otherwise, ORed with the caller's flags. The
        // low bits decide whether the body runs or the group is skipped.
        int i2 = (startRestartGroup.changed(function2) ? 4 : 2) | i;
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, (i2 & 1))) {
            Object opaqueKey = ComposerKt.getInvocation();
            AnimationRunner.render(function2, null, null, startRestartGroup, (i2 & 14));
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Lets the group restart later with the same arguments.
            endRestartGroup.updateScope((c, n) -> {
                UpdateSettingsScreen(function2, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public final void CompanionSettingsScreen(Function0 function2, Composer composer, int i) {
        function2.getClass();
        Composer startRestartGroup = (Composer) composer;
        startRestartGroup.startRestartGroup(2028205652);
        int i2 = (startRestartGroup.changed(function2) ? 4 : 2) | i;
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, (i2 & 1))) {
            Object opaqueKey = ComposerKt.getInvocation();
            UiHelpers.showCompanionSection(function2, null, null, startRestartGroup, (i2 & 14));
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, n) -> {
                CompanionSettingsScreen(function2, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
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
