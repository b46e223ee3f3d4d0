/*
 * Composable bodies for a playback settings screen, held in one Function3 class whose caseIndex
 * picks the body. Cases 0, 1 and 2 draw the titles "When the app opens", "While browsing channels"
 * and "While something is playing". Each title's content is a new instance of this class for case
 * 5, 4 or 3, and case 5 lands in the default branch. Those inner cases read the current settings
 * from settingsState and show toggles or pickers whose callbacks refer to SettingsScope setters.
 * Every case checks whether it may skip, then reads state, remembers callbacks and emits rows.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import tv.solvirio.core.model.StartupScreen;

/**
 * Invoked with a ColumnScope receiver, the Composer and an int of changed flags. Each nested
 * instance carries the same view model and state, so every section works on one pair of
 * references.
 */
public final class PlaybackSettingsContent implements Function3 {
    /**
     * Values 0 to 4 select the named cases; 5 and any other value fall into the startup-screen
     * picker.
     */
    public final int caseIndex;
    /**
     * Target of every setter reference. When composer.changed reports a different instance, the
     * remembered callbacks are rebuilt.
     */
    public final SettingsScope viewModel;
    /**
     * Holds an UpdateAvailability whose getters supply the toggle and picker values. Reading it
     * with getValue during composition makes the reading case recompose when the settings change.
     */
    public final State settingsState;

    public PlaybackSettingsContent(final SettingsScope settingsScope, final State animatedValue, final int i) {
        this.caseIndex = i;
        this.viewModel = settingsScope;
        this.settingsState = animatedValue;
    }

    /**
     * In every case, b is false only when bit 0x10 of the flags is set and bit 0x01 is clear: 0x10
     * gives false, while 0x11 or 0x00 give true. shouldExecute receives b together with bit 0x01,
     * and when it refuses, skipToGroupEnd jumps past the group instead of emitting rows.
     */
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final int caseIndex = this.caseIndex;
        final SettingsScope viewModel = this.viewModel;
        final Object empty = Composer.Companion.getEmpty();
        final Unit instance = Unit.INSTANCE;
        final State settingsState = this.settingsState;
        switch (caseIndex) {
            case 0: {
                final ColumnScope composeScope2 = (ColumnScope)o;
                final Composer composer = (Composer)o2;
                final int n = (int)o3;
                composeScope2.getClass();
                boolean b2 = true;
                if ((n & 0x11) == 0x10) {
                    b2 = false;
                }
                final int n2 = n & 0x1;
                final Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(b2, n2)) {
                    final Object key = ComposerKt.getInvocation();
                    // Content is remembered under a fixed key and wraps case 5, the default
                    // branch, with the same view model and state.
                    AppHelpersKt.FormattedMessage("When the app opens", null, null, new Object[0], ComposeUtilsKt.rememberKeyedState(-1276819262, new PlaybackSettingsContent(viewModel, settingsState, 5), composerImpl), composerImpl, 24582, 6);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return instance;
            }
            case 4: {
                final ColumnScope scopeReceiver = (ColumnScope)o;
                final Composer composer2 = (Composer)o2;
                final int n3 = (int)o3;
                scopeReceiver.getClass();
                boolean b3 = true;
                if ((n3 & 0x11) == 0x10) {
                    b3 = false;
                }
                final int n4 = n3 & 0x1;
                final Composer composerImpl2 = (Composer)composer2;
                if (composerImpl2.shouldExecute(b3, n4)) {
                    final Object key2 = ComposerKt.getInvocation();
                    // The toggle shows the current value read from state, so a new settings value
                    // recomposes this row.
                    final boolean f = ((UpdateAvailability)settingsState.getValue()).getRememberLastChannel();
                    // The setter reference is rebuilt only when viewModel changed or the slot is
                    // still empty. Otherwise the stored reference is reused, so ToggleRow gets a
                    // stable callback object.
                    final boolean changed = composerImpl2.changed(viewModel);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        final SettingsToggleRef settingsToggleRef = new SettingsToggleRef(1, viewModel, SettingsScope.class, "setRememberLastChannel", "setRememberLastChannel(Z)V", 0, 27);
                        composerImpl2.updateRememberedValue(settingsToggleRef);
                        rememberedValue = settingsToggleRef;
                    }
                    AppHelpersKt.ToggleRow("Start where you left off", f, (Function1)(FunctionReferenceImpl)rememberedValue, "Opens the channel list on the last channel you watched, and offers it at the top of the browse list.", false, composerImpl2, 6, 16);
                }
                else {
                    composerImpl2.skipToGroupEnd();
                }
                return instance;
            }
            case 3: {
                final ColumnScope scopeReceiver2 = (ColumnScope)o;
                final Composer composer3 = (Composer)o2;
                final int n5 = (int)o3;
                scopeReceiver2.getClass();
                boolean b4 = true;
                if ((n5 & 0x11) == 0x10) {
                    b4 = false;
                }
                final int n6 = n5 & 0x1;
                final Composer composerImpl3 = (Composer)composer3;
                if (composerImpl3.shouldExecute(b4, n6)) {
                    final Object key3 = ComposerKt.getInvocation();
                    final boolean f2 = ((UpdateAvailability)settingsState.getValue()).getAutoplayNextEpisode();
                    // This case reads six remembered slots in a fixed order: autoplay setter,
                    // hardware setter, buffer setter, buffer formatter, subtitle formatter and
                    // subtitle setter. Adding, removing or reordering a rememberedValue call
                    // shifts which stored object each call gets back.
                    final boolean changed2 = composerImpl3.changed(viewModel);
                    Object rememberedValue2 = composerImpl3.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        final SettingsToggleRef settingsToggleRef2 = new SettingsToggleRef(1, viewModel, SettingsScope.class, "setAutoplayNext", "setAutoplayNext(Z)V", 0, 28);
                        composerImpl3.updateRememberedValue(settingsToggleRef2);
                        rememberedValue2 = settingsToggleRef2;
                    }
                    AppHelpersKt.ToggleRow("Play the next episode automatically", f2, (Function1)(FunctionReferenceImpl)rememberedValue2, null, false, composerImpl3, 6, 24);
                    final boolean n7 = ((UpdateAvailability)settingsState.getValue()).getHardwareDecoding();
                    final boolean changed3 = composerImpl3.changed(viewModel);
                    Object rememberedValue3 = composerImpl3.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        final SettingsToggleRef settingsToggleRef3 = new SettingsToggleRef(1, viewModel, SettingsScope.class, "setHardwareDecoding", "setHardwareDecoding(Z)V", 0, 29);
                        composerImpl3.updateRememberedValue(settingsToggleRef3);
                        rememberedValue3 = settingsToggleRef3;
                    }
                    AppHelpersKt.ToggleRow("Hardware decoding", n7, (Function1)(FunctionReferenceImpl)rememberedValue3, "Turn off only if a channel shows a green or corrupt picture.", false, composerImpl3, 3078, 16);
                    // The four buffer choices. The current selection comes from getBufferSizeMs
                    // and is boxed to an Integer so that it can match a list element.
                    final List asList = CharUtils.asList(new Integer[]{15000, 30000, 60000, 120000});
                    final int h = ((UpdateAvailability)settingsState.getValue()).getBufferSizeMs();
                    final boolean changed4 = composerImpl3.changed(viewModel);
                    Object updateValue = composerImpl3.rememberedValue();
                    if (changed4 || updateValue == empty) {
                        // The buffer and subtitle setters use ActionDispatcher with selectors 0
                        // and 1 instead of SettingsToggleRef.
                        updateValue = new ActionDispatcher(1, viewModel, SettingsScope.class, "setBufferSize", "setBufferSize(I)V", 0, 0);
                        composerImpl3.updateRememberedValue(updateValue);
                    }
                    final FunctionReferenceImpl functionReferenceImpl = (FunctionReferenceImpl)updateValue;
                    final Integer value = h;
                    // The label formatter does not depend on the view model, so it is created once
                    // when the slot is empty and never rebuilt.
                    Object updateValue2 = composerImpl3.rememberedValue();
                    if (updateValue2 == empty) {
                        updateValue2 = new ByteFormatter(20);
                        composerImpl3.updateRememberedValue(updateValue2);
                    }
                    UiHelpers.showSectionItems("Buffer size", asList, value, (Function1)updateValue2, (Function1)functionReferenceImpl, "A larger buffer survives a weak connection; a smaller one changes channel faster.", composerImpl3, 3126, 0);
                    // Subtitle choices run from 0.75 to 1.5, and getSubtitleScale supplies the
                    // selected one.
                    final List asList2 = CharUtils.asList(new Float[]{0.75f, 1.0f, 1.25f, 1.5f});
                    final Float l = ((UpdateAvailability)settingsState.getValue()).getSubtitleScale();
                    Object updateValue3 = composerImpl3.rememberedValue();
                    if (updateValue3 == empty) {
                        updateValue3 = new ByteFormatter(18);
                        composerImpl3.updateRememberedValue(updateValue3);
                    }
                    final Function1 suspendFunction = (Function1)updateValue3;
                    final boolean changed5 = composerImpl3.changed(viewModel);
                    Object rememberedValue4 = composerImpl3.rememberedValue();
                    if (changed5 || rememberedValue4 == empty) {
                        final ActionDispatcher actionDispatcher = new ActionDispatcher(1, viewModel, SettingsScope.class, "setSubtitleScale", "setSubtitleScale(F)V", 0, 1);
                        composerImpl3.updateRememberedValue(actionDispatcher);
                        rememberedValue4 = actionDispatcher;
                    }
                    UiHelpers.showSectionItems("Subtitle size", asList2, l, suspendFunction, (Function1)(FunctionReferenceImpl)rememberedValue4, null, composerImpl3, 3126, 32);
                }
                else {
                    composerImpl3.skipToGroupEnd();
                }
                return instance;
            }
            case 2: {
                final ColumnScope composeScope3 = (ColumnScope)o;
                final Composer composer4 = (Composer)o2;
                final int n8 = (int)o3;
                composeScope3.getClass();
                boolean b5 = true;
                if ((n8 & 0x11) == 0x10) {
                    b5 = false;
                }
                final int n9 = n8 & 0x1;
                final Composer composerImpl4 = (Composer)composer4;
                if (composerImpl4.shouldExecute(b5, n9)) {
                    final Object key4 = ComposerKt.getInvocation();
                    // Wraps case 3, the playback toggles and pickers, under its own fixed key.
                    AppHelpersKt.FormattedMessage("While something is playing", null, null, new Object[0], ComposeUtilsKt.rememberKeyedState(1237796602, new PlaybackSettingsContent(viewModel, settingsState, 3), composerImpl4), composerImpl4, 24582, 6);
                }
                else {
                    composerImpl4.skipToGroupEnd();
                }
                return instance;
            }
            case 1: {
                final ColumnScope composeScope4 = (ColumnScope)o;
                final Composer composer5 = (Composer)o2;
                final int n10 = (int)o3;
                composeScope4.getClass();
                boolean b6 = true;
                if ((n10 & 0x11) == 0x10) {
                    b6 = false;
                }
                final int n11 = n10 & 0x1;
                final Composer composerImpl5 = (Composer)composer5;
                if (composerImpl5.shouldExecute(b6, n11)) {
                    final Object key5 = ComposerKt.getInvocation();
                    // Wraps case 4, the last-channel toggle, under its own fixed key.
                    AppHelpersKt.FormattedMessage("While browsing channels", null, null, new Object[0], ComposeUtilsKt.rememberKeyedState(-905687559, new PlaybackSettingsContent(viewModel, settingsState, 4), composerImpl5), composerImpl5, 24582, 6);
                }
                else {
                    composerImpl5.skipToGroupEnd();
                }
                return instance;
            }
            default: {
                final ColumnScope scopeReceiver3 = (ColumnScope)o;
                final Composer composer6 = (Composer)o2;
                final int n12 = (int)o3;
                scopeReceiver3.getClass();
                boolean b7 = true;
                if ((n12 & 0x11) == 0x10) {
                    b7 = false;
                }
                final int n13 = n12 & 0x1;
                final Composer composerImpl6 = (Composer)composer6;
                if (composerImpl6.shouldExecute(b7, n13)) {
                    final Object key6 = ComposerKt.getInvocation();
                    // The current startup screen, matched against StartupScreen.getEntries() in
                    // the picker below.
                    final StartupScreen b8 = ((UpdateAvailability)settingsState.getValue()).getStartupScreen();
                    Object o4;
                    // The formatter slot is filled once. Unlike the setter slot that follows, it
                    // does not check composer.changed(viewModel).
                    if ((o4 = composerImpl6.rememberedValue()) == empty) {
                        o4 = new ByteFormatter(19);
                        composerImpl6.updateRememberedValue(o4);
                    }
                    final Function1 suspendFunction2 = (Function1)o4;
                    final boolean changed6 = composerImpl6.changed(viewModel);
                    Object rememberedValue5 = composerImpl6.rememberedValue();
                    if (changed6 || rememberedValue5 == empty) {
                        final SettingsToggleRef settingsToggleRef4 = new SettingsToggleRef(1, viewModel, SettingsScope.class, "setStartupScreen", "setStartupScreen(Ltv/solvirio/core/model/StartupScreen;)V", 0, 26);
                        composerImpl6.updateRememberedValue(settingsToggleRef4);
                        rememberedValue5 = settingsToggleRef4;
                    }
                    // The options come from StartupScreen's entries, not from a fixed list as
                    // in the other pickers.
                    UiHelpers.showSectionItems("Open on", StartupScreen.getEntries(), b8, suspendFunction2, (Function1)(FunctionReferenceImpl)rememberedValue5, null, composerImpl6, 3078, 32);
                }
                else {
                    composerImpl6.skipToGroupEnd();
                }
                return instance;
            }
        }
    }
}
