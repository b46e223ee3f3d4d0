/*
 * Gives each instance a fixed int tag, keeps eleven shared instances for tags 0 through 10, and
 * names a few tags in toString. Two methods draw settings pages as restartable Compose groups.
 * Each one checks whether its lambda changed, then either runs the page body or skips to the group
 * end, and finally registers a PreviewRecompose so the group can run again with the same lambda
 * and flags.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;

import javax.net.ssl.SSLSocket;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;

public final class ArrangementKind implements SettingsScreens {
    public static final ArrangementKind KIND_0 = new ArrangementKind(0);
    public static final ArrangementKind KIND_1 = new ArrangementKind(1);
    public static final ArrangementKind KIND_2 = new ArrangementKind(2);
    public static final ArrangementKind KIND_3 = new ArrangementKind(3);
    public static final ArrangementKind KIND_4 = new ArrangementKind(4);
    public static final ArrangementKind KIND_5 = new ArrangementKind(5);
    public static final ArrangementKind KIND_6 = new ArrangementKind(6);
    public static final ArrangementKind KIND_7 = new ArrangementKind(7);
    public static final ArrangementKind KIND_8 = new ArrangementKind(8);
    public static final ArrangementKind KIND_9 = new ArrangementKind(9);
    public static final ArrangementKind KIND_10 = new ArrangementKind(10);
    /**
     * Set once by the constructor; toString switches on it.
     */
    public final int kind;

    public ArrangementKind(int kind) {
        this.kind = kind;
    }

    // The no-argument constructor, the library interfaces' members (delay, scaleLong, getSpacing, areEqual, awaitDuration,
    // createAdapter, matchesSocket, getLocales, create, offset) and the arrange methods stand in ArrangementKindParked.java
    // (out of the build).

    @Override
    public final String toString() {
        // Tags 3 and 21 through 28 get fixed names. Any other tag, including every shared constant
        // except KIND_3, falls back to Object's class-name-and-hash text.
        switch (this.kind) {
            case 3:
                return "StructuralEqualityPolicy";
            case 21:
                return "AbsoluteArrangement#Left";
            case 22:
                return "AbsoluteArrangement#Right";
            case 23:
                return "Arrangement#Bottom";
            case 24:
                return "Arrangement#Center";
            case 25:
                return "Arrangement#End";
            case 26:
                return "Arrangement#SpaceBetween";
            case 27:
                return "Arrangement#Start";
            case 28:
                return "Arrangement#Top";
            default:
                return super.toString();
        }
    }

    /** The update page (the first commit's PreviewAlignment under its R8 name). */
    public final void UpdateSettingsScreen(Function0 function2, Composer composer, int i) {
        // getClass() runs only so that a null lambda throws NullPointerException before any group
        // is opened.
        function2.getClass();
        Composer startRestartGroup = (Composer) composer;
        // This is the group key, and CompanionSettingsScreen uses a different one, so the composer
        // can tell the two pages' groups apart.
        startRestartGroup.startRestartGroup(-661222442);
        // Puts 4 in the flags when the composer reports the lambda changed and 2 when it did not,
        // then merges in the caller's flags. With i = 0, a changed lambda gives 4 and an unchanged
        // one gives 2.
        int i2 = (startRestartGroup.changed(function2) ? 4 : 2) | i;
        // (i2 & 3) != 2 is false only when the low bits say exactly "unchanged". With i = 0, a
        // changed lambda (4 & 3 = 0) runs the body, while an unchanged one (2) passes false and
        // leaves the choice to the composer.
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, (i2 & 1))) {
            Object opaqueKey = ComposerKt.getInvocation();
            // Mask 14 keeps bits 1 to 3 of the flags, so the caller's higher bits are not passed
            // to the page body.
            AnimationRunner.render(function2, null, null, startRestartGroup, (i2 & 14));
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A null result means there is no scope to update, so no restart is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Lets the group restart later with the same arguments. The trailing 1 marks this
            // page, and CompanionSettingsScreen passes 0.
            endRestartGroup.updateScope(new PreviewRecompose(this, function2, i, 1));
        }
    }

    /** The companion page (the first commit's PreviewArrangement under its R8 name). */
    public final void CompanionSettingsScreen(Function0 function2, Composer composer, int i) {
        function2.getClass();
        Composer startRestartGroup = (Composer) composer;
        startRestartGroup.startRestartGroup(2028205652);
        int i2 = (startRestartGroup.changed(function2) ? 4 : 2) | i;
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, (i2 & 1))) {
            Object opaqueKey = ComposerKt.getInvocation();
            // Uses the same mask-14 flags as the update page but draws through
            // UiHelpers.showCompanionSection.
            UiHelpers.showCompanionSection(function2, null, null, startRestartGroup, (i2 & 14));
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PreviewRecompose(this, function2, i, 0));
        }
    }
}
