package unnamed;

/**
 * Chooses which import screen to compose from the ImportStatus ordinal. It reads the captured view
 * model, back action and state holder.
 */
public final class ImportScreenContent implements ComposableContent {
    public final ImportViewModel viewModel;
    public final Action onBack;
    public final StateHolder importState;

    public ImportScreenContent(ImportViewModel importViewModel, Action action, StateHolder stateHolder) {
        this.viewModel = importViewModel;
        this.onBack = action;
        this.importState = stateHolder;
    }

    @Override
    public Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        Scope scope = (Scope) obj;
        ImportStatus importStatus = (ImportStatus) obj1;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Neither bit 16 nor bit 32 is set when the caller left the status unchecked. The composer
        // then compares the ordinal and sets 32 if it changed, 16 if not.
        if ((intValue & 48) == 0) {
            intValue |= ((ComposerImpl) composer).changedOrdinal(importStatus.ordinal()) ? 32 : 16;
        }
        // When this returns false the whole group is skipped and the previous output is kept.
        if (((ComposerImpl) composer).shouldExecute(intValue & 1, (intValue & 145) != 144)) {
            // Each case opens a group with its own key, so a status change replaces the content
            // instead of reusing another case's slots. Keep the keys distinct.
            switch (importStatus.ordinal()) {
                case 0:
                    ((ComposerImpl) composer).startGroup(-1154333323);
                    boolean changed = ((ComposerImpl) composer).changed(this.viewModel);
                    ImportViewModel importViewModel = this.viewModel;
                    Object rememberedValue = ((ComposerImpl) composer).rememberedValue();
                    // Remembered values are read in call order within the group, so the number and
                    // order of these blocks must stay fixed. The callback is rebuilt only when the
                    // view model changed or the slot is still empty. Otherwise recompositions
                    // reuse the same object.
                    if (changed || rememberedValue == ComposeSentinels.EMPTY) {
                        rememberedValue = new ActionDispatcher(1, importViewModel, ImportViewModel.class, "selectType", "selectType(Ltv/solvirio/core/model/SourceType;)V", 0, 20);
                        ((ComposerImpl) composer).updateRememberedValue(rememberedValue);
                    }
                    AppUtils.renderAddAccountScreen((qq1) (pr1) rememberedValue, this.onBack, (ComposerImpl) composer, 0);
                    ((ComposerImpl) composer).endGroup(false);
                    break;
                // Statuses 1 and 2 share the connection form.
                case 1:
                case 2:
                    ((ComposerImpl) composer).startGroup(-1154329170);
                    ImportUiState formState = (ImportUiState) this.importState.getValue();
                    boolean changed2 = ((ComposerImpl) composer).changed(this.viewModel);
                    ImportViewModel importViewModel2 = this.viewModel;
                    Object rememberedValue2 = ((ComposerImpl) composer).rememberedValue();
                    if (changed2 || rememberedValue2 == ComposeSentinels.EMPTY) {
                        rememberedValue2 = new ActionDispatcher(1, importViewModel2, ImportViewModel.class, "updateForm", "updateForm(Lkotlin/jvm/functions/Function1;)V", 0, 21);
                        ((ComposerImpl) composer).updateRememberedValue(rememberedValue2);
                    }
                    qq1 onUpdateForm = (qq1) (pr1) rememberedValue2;
                    boolean changed3 = ((ComposerImpl) composer).changed(this.viewModel);
                    ImportViewModel importViewModel3 = this.viewModel;
                    Object rememberedValue3 = ((ComposerImpl) composer).rememberedValue();
                    if (changed3 || rememberedValue3 == ComposeSentinels.EMPTY) {
                        rememberedValue3 = new ActionReference(0, importViewModel3, ImportViewModel.class, "testConnection", "testConnection()V", 0, 9);
                        ((ComposerImpl) composer).updateRememberedValue(rememberedValue3);
                    }
                    Action action = (Action) (pr1) rememberedValue3;
                    boolean changed4 = ((ComposerImpl) composer).changed(this.viewModel);
                    ImportViewModel importViewModel4 = this.viewModel;
                    Object rememberedValue4 = ((ComposerImpl) composer).rememberedValue();
                    if (changed4 || rememberedValue4 == ComposeSentinels.EMPTY) {
                        rememberedValue4 = new ActionReference(0, importViewModel4, ImportViewModel.class, "saveAndImport", "saveAndImport()V", 0, 10);
                        ((ComposerImpl) composer).updateRememberedValue(rememberedValue4);
                    }
                    Action action2 = (Action) (pr1) rememberedValue4;
                    boolean changed5 = ((ComposerImpl) composer).changed(this.viewModel);
                    ImportViewModel importViewModel5 = this.viewModel;
                    Object rememberedValue5 = ((ComposerImpl) composer).rememberedValue();
                    if (changed5 || rememberedValue5 == ComposeSentinels.EMPTY) {
                        rememberedValue5 = new ActionReference(0, importViewModel5, ImportViewModel.class, "back", "back()V", 0, 11);
                        ((ComposerImpl) composer).updateRememberedValue(rememberedValue5);
                    }
                    Action action3 = (Action) (pr1) rememberedValue5;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    AppUtils.renderConnectionForm(formState, onUpdateForm, action, action2, action3, composerImpl, 8);
                    composerImpl.endGroup(false);
                    break;
                case 3:
                    ((ComposerImpl) composer).startGroup(-1154318852);
                    ImportUiState importUiState = (ImportUiState) this.importState.getValue();
                    ImportUiState importUiState2 = (ImportUiState) this.importState.getValue();
                    boolean z = false;
                    // The flag is true only while importing and only when the filter is a
                    // SyncFilterState with a positive count. A null or other filter type leaves it
                    // false.
                    if (importUiState2.status == ImportStatus.IMPORTING) {
                        SyncFilter syncFilter = importUiState2.filter;
                        SyncFilterState syncFilterState = syncFilter instanceof SyncFilterState ? (SyncFilterState) syncFilter : null;
                        if (syncFilterState != null && syncFilterState.count > 0) {
                            z = true;
                        }
                    }
                    boolean changed6 = ((ComposerImpl) composer).changed(this.viewModel);
                    ImportViewModel importViewModel6 = this.viewModel;
                    Object rememberedValue6 = ((ComposerImpl) composer).rememberedValue();
                    if (changed6 || rememberedValue6 == ComposeSentinels.EMPTY) {
                        rememberedValue6 = new ActionReference(0, importViewModel6, ImportViewModel.class, "startWatching", "startWatching()V", 0, 12);
                        ((ComposerImpl) composer).updateRememberedValue(rememberedValue6);
                    }
                    Action action4 = (Action) (pr1) rememberedValue6;
                    boolean changed7 = ((ComposerImpl) composer).changed(this.viewModel);
                    ImportViewModel importViewModel7 = this.viewModel;
                    Object rememberedValue7 = ((ComposerImpl) composer).rememberedValue();
                    if (changed7 || rememberedValue7 == ComposeSentinels.EMPTY) {
                        rememberedValue7 = new ActionReference(0, importViewModel7, ImportViewModel.class, "cancelImport", "cancelImport()V", 0, 13);
                        ((ComposerImpl) composer).updateRememberedValue(rememberedValue7);
                    }
                    Action action5 = (Action) (pr1) rememberedValue7;
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    AppUtils.renderImportProgress(importUiState.filter, z, action4, action5, composerImpl2, 0);
                    composerImpl2.endGroup(false);
                    break;
                case 4:
                    ((ComposerImpl) composer).startGroup(-1154309312);
                    ImportUiState importUiState3 = (ImportUiState) this.importState.getValue();
                    Object rememberedValue8 = ((ComposerImpl) composer).rememberedValue();
                    // These callbacks do not depend on the view model, so they are created once
                    // per slot with no change check.
                    if (rememberedValue8 == ComposeSentinels.EMPTY) {
                        rememberedValue8 = new IntConstant(3);
                        ((ComposerImpl) composer).updateRememberedValue(rememberedValue8);
                    }
                    Action action6 = (Action) rememberedValue8;
                    Object rememberedValue9 = ((ComposerImpl) composer).rememberedValue();
                    if (rememberedValue9 == ComposeSentinels.EMPTY) {
                        rememberedValue9 = new IntConstant(4);
                        ((ComposerImpl) composer).updateRememberedValue(rememberedValue9);
                    }
                    AppUtils.renderImportProgress(importUiState3.filter, false, action6, (Action) rememberedValue9, (ComposerImpl) composer, 3504);
                    ((ComposerImpl) composer).endGroup(false);
                    break;
                // An unknown ordinal still opens and closes a group before
                // MediaCallbackAdapter.throwDefault is called.
                default:
                    ((ComposerImpl) composer).startGroup(-1154334129);
                    ((ComposerImpl) composer).endGroup(false);
                    MediaCallbackAdapter.throwDefault();
                    return null;
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
