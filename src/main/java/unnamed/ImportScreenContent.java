/*
 * Renders the body of the import flow for one step. The composer's flags decide whether to
 * recompose at all, then the step's ordinal selects the add-account screen, the connection form,
 * or one of two progress views. Each callback handed to those screens is a reference to an
 * ImportViewModel method, remembered in the composition so its identity survives recomposition and
 * is rebuilt only when the view model instance changes. Each branch sits in its own replace group,
 * so switching steps discards the previous branch's remembered values.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

public final class ImportScreenContent implements Function4 {
    public final ImportViewModel viewModel;
    public final Function0 onBack;
    /**
     * Holds the ImportState read by the form and progress branches; reading it during composition
     * ties recomposition to its changes.
     */
    public final State importState;

    public ImportScreenContent(ImportViewModel importViewModel, Function0 action, State stateHolder) {
        this.viewModel = importViewModel;
        this.onBack = action;
        this.importState = stateHolder;
    }

    @Override
    public Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        ColumnScope scope = (ColumnScope) obj;
        ImportStep importStatus = (ImportStep) obj1;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // If the flags do not already say whether the step changed, the composer is asked and bit
        // 32 (changed) or 16 (unchanged) is recorded.
        if ((intValue & 48) == 0) {
            intValue |= ((Composer) composer).changed(importStatus.ordinal()) ? 32 : 16;
        }
        // The first argument is false only when bits 16 and 128 are set and bit 1 is clear;
        // shouldExecute combines it with bit 1, and a skip reuses the earlier output through
        // skipToGroupEnd.
        if (((Composer) composer).shouldExecute((intValue & 145) != 144, intValue & 1)) {
            // Branches on the ordinal, so reordering the ImportStep constants changes which screen
            // each step shows.
            switch (importStatus.ordinal()) {
                case 0:
                    ((Composer) composer).startReplaceGroup(-1154333323);
                    // The callback is rebuilt when the view model differs from the last
                    // composition or the slot is empty; otherwise the same reference is reused,
                    // keeping its identity stable across recompositions.
                    boolean changed = ((Composer) composer).changed(this.viewModel);
                    ImportViewModel importViewModel = this.viewModel;
                    // rememberedValue reads the next slot in this group, so every remember step
                    // must keep its place in the sequence.
                    Object rememberedValue = ((Composer) composer).rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionDispatcher(1, importViewModel, ImportViewModel.class, "selectType", "selectType(Ltv/solvirio/core/model/SourceType;)V", 0, 20);
                        ((Composer) composer).updateRememberedValue(rememberedValue);
                    }
                    // The add-account screen gets selectType, which takes a SourceType, for
                    // choosing a source and the outer onBack for leaving.
                    AppUtils.renderAddAccountScreen((Function1) (KFunction) rememberedValue, this.onBack, (Composer) composer, 0);
                    ((Composer) composer).endReplaceGroup();
                    break;
                // Both steps share the connection form, which receives the current state plus
                // updateForm, testConnection, saveAndImport and back.
                case 1:
                case 2:
                    ((Composer) composer).startReplaceGroup(-1154329170);
                    // The form state is read once, before the four callbacks are remembered.
                    ImportState formState = (ImportState) this.importState.getValue();
                    boolean changed2 = ((Composer) composer).changed(this.viewModel);
                    ImportViewModel importViewModel2 = this.viewModel;
                    Object rememberedValue2 = ((Composer) composer).rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ActionDispatcher(1, importViewModel2, ImportViewModel.class, "updateForm", "updateForm(Lkotlin/jvm/functions/Function1;)V", 0, 21);
                        ((Composer) composer).updateRememberedValue(rememberedValue2);
                    }
                    Function1 onUpdateForm = (Function1) (KFunction) rememberedValue2;
                    boolean changed3 = ((Composer) composer).changed(this.viewModel);
                    ImportViewModel importViewModel3 = this.viewModel;
                    Object rememberedValue3 = ((Composer) composer).rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new ActionReference(0, importViewModel3, ImportViewModel.class, "testConnection", "testConnection()V", 0, 9);
                        ((Composer) composer).updateRememberedValue(rememberedValue3);
                    }
                    Function0 action = (Function0) (KFunction) rememberedValue3;
                    boolean changed4 = ((Composer) composer).changed(this.viewModel);
                    ImportViewModel importViewModel4 = this.viewModel;
                    Object rememberedValue4 = ((Composer) composer).rememberedValue();
                    if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new ActionReference(0, importViewModel4, ImportViewModel.class, "saveAndImport", "saveAndImport()V", 0, 10);
                        ((Composer) composer).updateRememberedValue(rememberedValue4);
                    }
                    Function0 action2 = (Function0) (KFunction) rememberedValue4;
                    boolean changed5 = ((Composer) composer).changed(this.viewModel);
                    ImportViewModel importViewModel5 = this.viewModel;
                    Object rememberedValue5 = ((Composer) composer).rememberedValue();
                    if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                        rememberedValue5 = new ActionReference(0, importViewModel5, ImportViewModel.class, "back", "back()V", 0, 11);
                        ((Composer) composer).updateRememberedValue(rememberedValue5);
                    }
                    Function0 action3 = (Function0) (KFunction) rememberedValue5;
                    Composer composerImpl = (Composer) composer;
                    // The callbacks follow the state in the order update, test, save, back.
                    AppUtils.renderConnectionForm(formState, onUpdateForm, action, action2, action3, composerImpl, 8);
                    composerImpl.endReplaceGroup();
                    break;
                case 3:
                    ((Composer) composer).startReplaceGroup(-1154318852);
                    // The status shown comes from the shared state, not from the step argument.
                    ImportState importUiState = (ImportState) this.importState.getValue();
                    ImportState importUiState2 = (ImportState) this.importState.getValue();
                    boolean z = false;
                    // The flag passed to the progress view is true only while the state's own step
                    // is IMPORTING and its status is a SyncFilterState with a positive count; any
                    // other status type yields false.
                    if (importUiState2.step == ImportStep.IMPORTING) {
                        SyncFilter syncFilter = (SyncFilter) importUiState2.status;
                        SyncFilterState syncFilterState = syncFilter instanceof SyncFilterState ? (SyncFilterState) syncFilter : null;
                        if (syncFilterState != null && syncFilterState.count > 0) {
                            z = true;
                        }
                    }
                    boolean changed6 = ((Composer) composer).changed(this.viewModel);
                    ImportViewModel importViewModel6 = this.viewModel;
                    Object rememberedValue6 = ((Composer) composer).rememberedValue();
                    if (changed6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                        // startWatching and cancelImport become the progress view's two actions,
                        // in that order.
                        rememberedValue6 = new ActionReference(0, importViewModel6, ImportViewModel.class, "startWatching", "startWatching()V", 0, 12);
                        ((Composer) composer).updateRememberedValue(rememberedValue6);
                    }
                    Function0 action4 = (Function0) (KFunction) rememberedValue6;
                    boolean changed7 = ((Composer) composer).changed(this.viewModel);
                    ImportViewModel importViewModel7 = this.viewModel;
                    Object rememberedValue7 = ((Composer) composer).rememberedValue();
                    if (changed7 || rememberedValue7 == Composer.Companion.getEmpty()) {
                        rememberedValue7 = new ActionReference(0, importViewModel7, ImportViewModel.class, "cancelImport", "cancelImport()V", 0, 13);
                        ((Composer) composer).updateRememberedValue(rememberedValue7);
                    }
                    Function0 action5 = (Function0) (KFunction) rememberedValue7;
                    Composer composerImpl2 = (Composer) composer;
                    AppUtils.renderImportProgress(importUiState.status, z, action4, action5, composerImpl2, 0);
                    composerImpl2.endReplaceGroup();
                    break;
                case 4:
                    ((Composer) composer).startReplaceGroup(-1154309312);
                    // This step reuses the progress view with the flag forced to false.
                    ImportState importUiState3 = (ImportState) this.importState.getValue();
                    Object rememberedValue8 = ((Composer) composer).rememberedValue();
                    // These two callbacks do not depend on the view model, so they are created
                    // only when the slot is empty and then kept for the life of the group.
                    if (rememberedValue8 == Composer.Companion.getEmpty()) {
                        rememberedValue8 = new IntConstant(3);
                        ((Composer) composer).updateRememberedValue(rememberedValue8);
                    }
                    Function0 action6 = (Function0) rememberedValue8;
                    Object rememberedValue9 = ((Composer) composer).rememberedValue();
                    if (rememberedValue9 == Composer.Companion.getEmpty()) {
                        rememberedValue9 = new IntConstant(4);
                        ((Composer) composer).updateRememberedValue(rememberedValue9);
                    }
                    AppUtils.renderImportProgress(importUiState3.status, false, action6, (Function0) rememberedValue9, (Composer) composer, 3504);
                    ((Composer) composer).endReplaceGroup();
                    break;
                default:
                    ((Composer) composer).startReplaceGroup(-1154334129);
                    ((Composer) composer).endReplaceGroup();
                    // An ordinal outside 0..4 opens and closes an empty group, then calls
                    // Unreachable.rethrowDefault; the null return after it is reached only if that
                    // call returns.
                    Unreachable.rethrowDefault();
                    return null;
            }
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        // Returns Unit whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
