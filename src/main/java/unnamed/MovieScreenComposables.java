/*
 * Two composable functions following the restart-group pattern. MovieScreen remembers one
 * ScreenHolder per call site and hands it to MovieScreenContent. MovieScreenContent emits one UI
 * node wired to the holder, a remembered snapshot state, the content lambda, the session state,
 * the resolved modifier and the composite key hash. Each function derives its own change flags
 * from the incoming ones and skips when nothing changed. On exit, each registers a lambda that
 * calls it again with the same arguments when a restart is needed.
 */
package unnamed;

public abstract class MovieScreenComposables {
    public static final FontResolver screenKey = new FontResolver(23);
    public static final Object emptyLock = new Object();

    public static final void MovieScreen(ViewModifier modifier, SuspendFunction2 suspendFunction2, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1298353104);
        int i2;
        // Flag bits 1 and 2 describe the modifier. If the caller left them 0, a comparison now
        // sets 4 for changed or 2 for unchanged. The lambda uses bits 4 and 5 the same way, with
        // 32 or 16.
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(suspendFunction2) ? 32 : 16;
        }
        // (i2 & 19) != 18 is false only when both parameters are known unchanged and bit 0 is
        // clear. For example, 18 may skip, but 20 (modifier changed) runs.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            OpaqueKey opaqueKey = ComposeTheme.rootKey;
            Object rememberedValue = composerImpl.rememberedValue();
            UiComposer.Companion.getClass();
            // The holder is created once per call site, on first composition; later passes reuse
            // the stored one.
            if (rememberedValue == ComposerCompanion.EMPTY) {
                rememberedValue = new ScreenHolder(Variant.DEFAULT);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // Shifting by 3 moves the modifier and lambda flags into the callee's second and third
            // slots (48 and 384), and the mask 1008 keeps only those. The callee's first slot
            // stays 0, so it compares the holder itself.
            MovieScreenContent((ScreenHolder) rememberedValue, modifier, suspendFunction2, composerImpl, (i2 << 3) & 1008);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null restart scope gets a lambda that calls MovieScreen again with the original
        // flags i.
        SelectionState endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.delegate = new ScreenLambda(modifier, suspendFunction2, i);
        }
    }

    public static final void MovieScreenContent(ScreenHolder screenHolder, ViewModifier modifier, SuspendFunction2 suspendFunction2, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-511989831);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImpl.changedInstance(screenHolder) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changedInstance(suspendFunction2) ? 256 : 128;
        }
        // 147 covers bit 0 and the "unchanged" bits of all three parameters. For example, 146
        // means all three are unchanged and no bit 0, so the body may be skipped.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            OpaqueKey opaqueKey = ComposeTheme.rootKey;
            long compoundKeyHash = composerImpl.compoundKeyHash;
            // Folds the 64-bit key hash to an int by XORing its two halves; the int is later set
            // on the node.
            int keyHash = (int) (compoundKeyHash ^ (compoundKeyHash >>> 32));
            SnapshotStateHolder rememberSnapshotState = AbstractComposeDecoder.rememberSnapshotState(composerImpl);
            ViewModifier resolveModifier = CoroutineLauncher.resolveModifier(composerImpl, modifier);
            SessionState currentSessionState = composerImpl.currentSessionState();
            UiNode.Companion.getClass();
            SessionDefaults sessionDefaults = SessionDefaults.nodeFactory;
            composerImpl.startReusableNode();
            // While inserting, a new node is created from the factory. Otherwise the node already
            // at this position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(sessionDefaults);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.updateNode(composerImpl, screenHolder.holderSetter, screenHolder);
            ComposeHelpers.updateNode(composerImpl, screenHolder.contextSetter, rememberSnapshotState);
            ComposeHelpers.updateNode(composerImpl, screenHolder.contentSetter, suspendFunction2);
            UiNodeOps.Companion.getClass();
            ComposeHelpers.updateNode(composerImpl, NodeSetters.setSessionState, currentSessionState);
            ComposeHelpers.initialize(composerImpl, NodeSetters.onAttach);
            ComposeHelpers.updateNode(composerImpl, NodeSetters.setModifier, resolveModifier);
            ComposeHelpers.updateNode(composerImpl, NodeSetters.setCompositeKey, Integer.valueOf(keyHash));
            composerImpl.endGroup(true);
            // The remembered HolderAction runs only when the composer is not skipping. The else
            // branch opens an empty group with a different key to keep group positions aligned.
            if (!composerImpl.getSkipping()) {
                composerImpl.startReplaceGroup(-1259245908);
                boolean changedInstance = composerImpl.changedInstance(screenHolder);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changedInstance || rememberedValue == ComposerCompanion.EMPTY) {
                    rememberedValue = new HolderAction(14, screenHolder);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                ButtonComposables.runAction((Action) rememberedValue, composerImpl);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1259187287);
                composerImpl.endGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        SelectionState endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures all four arguments, so a restart repeats this exact
            // call.
            endRestartGroup.delegate = new ScreenContentLambda2(screenHolder, modifier, suspendFunction2, i);
        }
    }
}
