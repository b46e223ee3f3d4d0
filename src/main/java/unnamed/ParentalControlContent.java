/*
 * Builds the parental-control settings screen in Compose, one class serving several content
 * functions chosen by variant. Variant 4 emits the "Adult content" section whose body is a
 * remembered variant 0, which wraps variant 2 in a card; any variant outside 0 to 4 emits the
 * "PIN" section, whose body is variant 1 wrapping variant 3 the same way. Variants 2 and 3 lay out
 * a row of a weighted text column and buttons, read their flags from state.settings and route
 * presses to pinActions. Each nested instance receives the same four fields, so one PinUiState
 * drives the whole tree.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ParentalControlContent implements Function3 {
    /**
     * Selects the branch in invoke: 0 to 4 each have their own case, and any other value,
     * negatives included, builds the PIN section.
     */
    public final int variant;
    /**
     * Its settings.adultShown and settings.pinSet pick titles and buttons and its isLocked() feeds
     * the Change and Remove buttons; it is handed unchanged to every nested instance.
     */
    public final PinUiState state;
    public final Dimensions styles;
    /**
     * Receiver of every button callback; a callback is rebuilt only when composer.changed reports
     * a different instance.
     */
    public final ParentalPinViewModel pinActions;
    public final ColorScheme colors;

    /**
     * Used by every nested instance built in invoke, since each of those calls passes a Dimensions
     * before the PinUiState.
     */
    public ParentalControlContent(Dimensions styles, PinUiState state, ParentalPinViewModel pinActions,
            ColorScheme colors, int variant) {
        this.variant = variant;
        this.styles = styles;
        this.state = state;
        this.pinActions = pinActions;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int variant = this.variant;
        Alignment.Horizontal start = Alignment.Companion.getStart();
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        Object empty = Composer.Companion.getEmpty();
        ColorScheme colors = this.colors;
        PinUiState state = this.state;
        Dimensions styles = this.styles;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                // shouldExecute gets false only when the masked bits equal 16: changed = 16 lets
                // the composer skip, while 17 (bit 0 set) gives 17 & 0x11 = 17 and forces the body
                // to run.
                boolean shouldRun = (changed & 0x11) != 16;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    Object trace = ComposerKt.getInvocation();
                    // The card body is variant 2 with the same styles, state, pinActions and
                    // colors; variant 1 below does the same with variant 3.
                    SettingsCards.card(null, ComposableLambdas.remember(2043488097,
                            new ParentalControlContent(this.styles, this.state, this.pinActions, this.colors, 2),
                            composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                boolean shouldRun = (changed & 0x11) != 16;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    Object trace = ComposerKt.getInvocation();
                    SettingsCards.card(null, ComposableLambdas.remember(-1087898014,
                            new ParentalControlContent(this.styles, this.state, this.pinActions, this.colors, 3),
                            composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                // Variants 2 and 3 are card contents and receive whether the card has focus, which
                // recolours the title.
                boolean focused = (Boolean) o;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                // No bits about focused were supplied, so the composer compares it with the stored
                // value and records 4 if it differs or 2 if it is the same.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(focused) ? 4 : 2;
                }
                // Skipping is allowed only when the result is 18, that is focus reported unchanged
                // (2) with bit 16 set and bit 0 clear; for changed = 20, 20 & 0x13 = 16, so the
                // body reruns.
                boolean shouldRun = (changed & 0x13) != 18;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    Object trace = ComposerKt.getInvocation();
                    // The row spans the full width, spaces its children by styles.spaceMedium from
                    // the start edge and centres them vertically.
                    Modifier rowModifier = SizeModifiers.fillWidth(Modifier.Companion, 1.0F);
                    float spacing = styles.spaceMedium;
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(spacing, Alignment.Companion.getStart()),
                            centerVertically, composer, 48);
                    // Fold the 64-bit key hash into an int.
                    long rowKey = composer.getCompoundKeyHash();
                    int rowHash = (int) (rowKey ^ rowKey >>> 32);
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Opens the row node: the first composition creates a new layout node, a
                    // recomposition reuses the existing one, and the setters below then apply
                    // policy, locals, key hash and modifier to it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    // The setters run in this order for each node; the column below repeats them,
                    // except that setKeyHash takes both the key-hash setter and onKeyHash where
                    // the row calls update and reconcile separately.
                    NodeUpdaters.update(composer, setMeasurePolicy, rowPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdaters.update(composer, setLocals, rowLocals);
                    Integer rowHashValue = rowHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdaters.update(composer, setKeyHash, rowHashValue);
                    Function1 onKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    NodeUpdaters.reconcile(composer, onKeyHash);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdaters.update(composer, setModifier, rowMaterialized);
                    // A weight of 1 with fill true makes the text column take all the width the
                    // buttons leave, which puts the buttons at the row's end.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                    long columnKey = composer.getCompoundKeyHash();
                    int columnHash = (int) (columnKey ^ columnKey >>> 32);
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
                    // The column is a child of the still-open row node, so it is opened before the
                    // row is closed.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdaters.update(composer, setMeasurePolicy, columnPolicy);
                    NodeUpdaters.update(composer, setLocals, columnLocals);
                    NodeUpdaters.setKeyHash(columnHash, composer, setKeyHash, composer, onKeyHash);
                    NodeUpdaters.update(composer, setModifier, columnMaterialized);
                    ParentalSettings settings = state.settings;
                    // adultShown is read into two locals holding the same value; together they
                    // pick the title, the description and whether Hide appears.
                    boolean adultShown = settings.adultShown;
                    boolean showHide = settings.adultShown;
                    String title = adultShown ? "Adult content is shown" : "Adult content is hidden";
                    CompositionLocal typographyKey = ResponsiveTheme.mediumStyle;
                    // The title uses the title style of the Typography from
                    // ResponsiveTheme.mediumStyle and becomes onSurface while the card is focused,
                    // textSecondary otherwise; the description below is drawn in textSecondary
                    // either way.
                    TextComposables.text(title, null, ((Typography) composer.consume(typographyKey)).title,
                            focused ? colors.onSurface : colors.textSecondary, 0, 0, false, null, composer, 0, 242);
                    TextComposables.text(showHide ? "Hiding it does not need the PIN."
                            : "Nothing marked adult appears anywhere on this television.", null,
                            ((Typography) composer.consume(typographyKey)).body, colors.textSecondary, 0, 0, false,
                            null, composer, 0, 242);
                    // Closes the column, so the Hide button that follows becomes a sibling of the
                    // text column inside the row.
                    composer.endNode();
                    if (showHide) {
                        // The two branches use different group keys so that the slots of one
                        // branch are not matched against the other's when adultShown flips; the
                        // else branch keeps an empty group for that reason.
                        composer.startReplaceGroup(1969644418);
                        ParentalPinViewModel pinActions = this.pinActions;
                        // The remembered callback is replaced only when pinActions is a different
                        // instance or nothing is stored yet; otherwise the same object is reused
                        // across recompositions.
                        boolean actionsChanged = composer.changed(pinActions);
                        Object hideAction = composer.rememberedValue();
                        if (actionsChanged || hideAction == empty) {
                            // The Hide press runs an IndexedCallback bound to pinActions.
                            hideAction = new IndexedCallback(8, pinActions);
                            composer.updateRememberedValue(hideAction);
                        }
                        PlayerScreenThemeKt.TvButton("Hide", (Function0) hideAction, null, ButtonVariant.Secondary, null, false, composer,
                                3078, 52);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1969888357);
                        composer.endReplaceGroup();
                    }
                    // Closes the row node opened above.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                boolean focused = (Boolean) o;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(focused) ? 4 : 2;
                }
                boolean shouldRun = (changed & 0x13) != 18;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    Object trace = ComposerKt.getInvocation();
                    Modifier rowModifier = SizeModifiers.fillWidth(Modifier.Companion, 1.0F);
                    // Differs from variant 2's row only in putting styles.spaceSmall between
                    // children.
                    float spacing = styles.spaceSmall;
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(spacing, Alignment.Companion.getStart()),
                            centerVertically, composer, 48);
                    long rowKey = composer.getCompoundKeyHash();
                    int rowHash = (int) (rowKey ^ rowKey >>> 32);
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdaters.update(composer, setMeasurePolicy, rowPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdaters.update(composer, setLocals, rowLocals);
                    Integer rowHashValue = rowHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdaters.update(composer, setKeyHash, rowHashValue);
                    Function1 onKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    NodeUpdaters.reconcile(composer, onKeyHash);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdaters.update(composer, setModifier, rowMaterialized);
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                    long columnKey = composer.getCompoundKeyHash();
                    int columnHash = (int) (columnKey ^ columnKey >>> 32);
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdaters.update(composer, setMeasurePolicy, columnPolicy);
                    NodeUpdaters.update(composer, setLocals, columnLocals);
                    NodeUpdaters.setKeyHash(columnHash, composer, setKeyHash, composer, onKeyHash);
                    NodeUpdaters.update(composer, setModifier, columnMaterialized);
                    ParentalSettings settings = state.settings;
                    // pinSet, read into two locals like adultShown above, picks between the Change
                    // and Remove pair and a single Set a PIN button.
                    boolean pinSet = settings.pinSet;
                    boolean hasPin = settings.pinSet;
                    String title = pinSet ? "A PIN is set" : "No PIN yet";
                    CompositionLocal typographyKey = ResponsiveTheme.mediumStyle;
                    TextComposables.text(title, null, ((Typography) composer.consume(typographyKey)).title,
                            focused ? colors.onSurface : colors.textSecondary, 0, 0, false, null, composer, 0, 242);
                    // With pinSet true the card reads "A PIN is set" over "Changing or removing it
                    // needs the current PIN."; with false it reads "No PIN yet" over the warning
                    // about the remote.
                    TextComposables.text(hasPin ? "Changing or removing it needs the current PIN."
                            : "Without one, anyone holding the remote can show adult content.", null,
                            ((Typography) composer.consume(typographyKey)).body, colors.textSecondary, 0, 0, false,
                            null, composer, 0, 242);
                    // Closing the column here puts the buttons that follow into the row beside it.
                    composer.endNode();
                    ParentalPinViewModel pinActions = this.pinActions;
                    if (hasPin) {
                        // This branch holds two remembered callbacks; each rememberedValue reads
                        // the next slot in the group, so the Change and Remove blocks must keep
                        // this order.
                        composer.startReplaceGroup(1534500164);
                        // Change and Remove each get !state.isLocked(), evaluated per button, in
                        // the argument slot where Set a PIN and Hide pass false.
                        boolean changeEnabled = !state.isLocked();
                        boolean actionsChanged = composer.changed(pinActions);
                        Object changeAction = composer.rememberedValue();
                        if (actionsChanged || changeAction == empty) {
                            changeAction = new MethodRef(0, pinActions, ParentalPinViewModel.class, "changePin",
                                    "changePin()V", 0, 23);
                            composer.updateRememberedValue(changeAction);
                        }
                        PlayerScreenThemeKt.TvButton("Change", (Function0) changeAction, null, null, null, changeEnabled, composer, 6,
                                28);
                        boolean removeEnabled = !state.isLocked();
                        boolean actionsChangedAgain = composer.changed(pinActions);
                        Object removeAction = composer.rememberedValue();
                        if (actionsChangedAgain || removeAction == empty) {
                            // Remove is shown in the Destructive style and bound to
                            // pinActions.removePin().
                            removeAction = new MethodRef(0, pinActions, ParentalPinViewModel.class, "removePin",
                                    "removePin()V", 0, 24);
                            composer.updateRememberedValue(removeAction);
                        }
                        PlayerScreenThemeKt.TvButton("Remove", (Function0) removeAction, null, ButtonVariant.Destructive, null,
                                removeEnabled, composer, 3078, 20);
                        composer.endReplaceGroup();
                    } else {
                        // Without a PIN only the Set a PIN button appears, in the Primary style
                        // and bound to pinActions.setFirstPin().
                        composer.startReplaceGroup(1535096108);
                        boolean actionsChanged = composer.changed(pinActions);
                        Object setAction = composer.rememberedValue();
                        if (actionsChanged || setAction == empty) {
                            setAction = new MethodRef(0, pinActions, ParentalPinViewModel.class, "setFirstPin",
                                    "setFirstPin()V", 0, 25);
                            composer.updateRememberedValue(setAction);
                        }
                        PlayerScreenThemeKt.TvButton("Set a PIN", (Function0) setAction, null, ButtonVariant.Primary, null, false,
                                composer, 3078, 52);
                        composer.endReplaceGroup();
                    }
                    // Closes the row; the column was closed before the buttons.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                boolean shouldRun = (changed & 0x11) != 16;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    Object trace = ComposerKt.getInvocation();
                    // The section gets the fixed title and description, the current adultShown
                    // value in a one-element array and a remembered variant 0 as its body, so the
                    // card nested inside sees the same state.
                    PinUiState sectionState = this.state;
                    SettingsCards.section("Adult content", null,
                            "Channels, films and series your provider marks as adult, and anything whose category names it. Hidden everywhere at once \u2014 the channel list, the guide, both catalogues, search, the home screen and the phone companion.",
                            new Object[]{sectionState.settings.adultShown},
                            ComposableLambdas.remember(-977626693,
                                    new ParentalControlContent(this.styles, sectionState, this.pinActions, this.colors, 0),
                                    composer),
                            composer, 24582, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                boolean shouldRun = (changed & 0x11) != 16;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    Object trace = ComposerKt.getInvocation();
                    // Mirrors variant 4 for the PIN: the array carries settings.pinSet and the
                    // body is variant 1, whose card holds the PIN row.
                    PinUiState sectionState = this.state;
                    SettingsCards.section("PIN", null,
                            "4 digits, entered on the television. Wrong entries are counted, and the pad closes for a while after a few of them \u2014 that count survives closing the app, which is what stops it being guessed at leisure.",
                            new Object[]{sectionState.settings.pinSet},
                            ComposableLambdas.remember(185954492,
                                    new ParentalControlContent(this.styles, sectionState, this.pinActions, this.colors, 1),
                                    composer),
                            composer, 24582, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Sets the same fields as the first constructor with state before styles; Java chooses between
     * the two by the static types of the first two arguments.
     */
    public ParentalControlContent(PinUiState state, Dimensions styles, ParentalPinViewModel pinActions,
            ColorScheme colors, int variant) {
        this.variant = variant;
        this.state = state;
        this.styles = styles;
        this.pinActions = pinActions;
        this.colors = colors;
    }
}
