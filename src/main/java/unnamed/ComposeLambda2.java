/*
 * Runs one of several Compose content lambdas, chosen by kind. Each takes a scope, the current
 * Composer and an int of change flags, and each returns Unit. Kind 1 shows a list entry as its
 * title and subtitle joined by a dash, kind 7 the recordings header with storage used, and kind 10
 * the settings header with the version name. Any other kind throws IllegalArgumentException. Each
 * branch either emits its content or tells the composer to skip to the group end, never both.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * One TernaryCallback class standing in for many lambdas; kinds other than 1, 7 and 10 stand in
 * ComposeLambda2Parked.java (out of the build). kind selects the branch, and captured
 * must be the type that branch casts to. Any kind outside 0 to 12 runs the default branch, which
 * expects a TextSelectionManager.
 */
public final class ComposeLambda2 implements Function3 {
    public final int kind;
    public final Object captured;

    public ComposeLambda2(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (kind) {
            // Kinds 0, 2 to 6, 8, 9, 11, 12 and the default stand in ComposeLambda2Parked.java (out of the build).
            case 1: {
                ArrayComposer listEntry = (ArrayComposer) captured;
                LazyItemScope scope = (LazyItemScope) first;
                Composer composer = (Composer) second;
                int changed = ((Integer) third).intValue();
                // Calling getClass dereferences scope, so a null scope throws NullPointerException
                // before anything is emitted.
                scope.getClass();
                Composer slotComposer = (Composer) composer;
                // Bits 0 and 4 of changed decide whether to run. A value of 16 gives false, which
                // lets the composer skip, while 0, 1 or 17 give true. Bit 0 is passed on as the
                // flags argument.
                if (slotComposer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Object groupKey = ComposerKt.getInvocation();
                    UiHelpers.logMessage(0, slotComposer, null, listEntry.title + " — " + listEntry.subtitle);
                    return unit;
                }
                slotComposer.skipToGroupEnd();
                return unit;
            }
            case 7: {
                State usageState = (State) captured;
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int changed = ((Integer) third).intValue();
                scope.getClass();
                Composer slotComposer = (Composer) composer;
                if (slotComposer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Object groupKey = ComposerKt.getInvocation();
                    // The count from the current StorageUsage value drives the subtitle: 2048
                    // gives the formatted size followed by " used", while 0 or a negative count
                    // passes null.
                    long usedBytes = ((StorageUsage) usageState.getValue()).count;
                    UiHelpers.showText("Recordings", null, usedBytes > 0 ? LayoutHelpers.formatBytes(Long.valueOf(usedBytes)).concat(" used") : null, null, slotComposer, 6, 10);
                    return unit;
                }
                slotComposer.skipToGroupEnd();
                return unit;
            }
            case 10: {
                State settingsState = (State) captured;
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int changed = ((Integer) third).intValue();
                scope.getClass();
                Composer slotComposer = (Composer) composer;
                if (slotComposer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Object groupKey = ComposerKt.getInvocation();
                    UiHelpers.showText("Settings", null, ChannelSyncUtil.concatStrings("Example Player ", ((SettingsUiState) settingsState.getValue()).versionName), null, slotComposer, 6, 10);
                    return unit;
                }
                slotComposer.skipToGroupEnd();
                return unit;
            }
        }
        // Only kinds other than 1, 7 and 10 reach this line, because each handled branch returns.
        throw new IllegalArgumentException("ComposeLambda2 kind " + kind + " is not in the build");
    }
}
