/*
 * Hosts Compose content inside an Android view. setContent stores a composable function in
 * observable state and creates the composition right away if the view is attached or already has a
 * compose context; otherwise shouldCreateComposition stays set so composition happens on attach.
 * renderContent reads that state during each composition, so replacing the content recomposes this
 * view.
 */
package unnamed;

import tv.solvirio.player.MainActivity;

public final class ComposeHostView extends ComposeViewBase {
    public static final ComposeHostViewCompanion Companion = new ComposeHostViewCompanion();
    /**
     * Set by setContent and never cleared here; reported through
     * getShouldCreateCompositionOnAttachedToWindow.
     */
    public boolean shouldCreateComposition;
    public final MutableStateHolder content = RuntimeHelpers.createMutableState(null);

    public ComposeHostView(MainActivity activity) {
        super(activity);
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    @Override
    public final void renderContent(ComposerHandle composer, int i) {
        ComposerState composerState = (ComposerState) composer;
        composerState.startRestartGroup(420213850);

        // Example: if this view changed and i is 0, 4|0 gives 4 and (4&3)!=2 forces execution; if
        // it is unchanged, changes is 2, which lets the composer skip.
        int changes = (composerState.changed(this) ? 4 : 2) | i;
        if (composerState.shouldExecute(changes & 1, (changes & 3) != 2)) {
            CompositionKey compositionLocal = ComposeTheme.defaultKey;

            BinaryFunction contentFunction = (BinaryFunction) content.getValue();
            // Null content composes an empty group. Each branch has its own group key, so
            // switching between null and non-null content replaces the group.
            if (contentFunction == null) {
                composerState.startReplaceGroup(-1238823553);
            } else {
                composerState.startReplaceGroup(98585282);
                contentFunction.invoke(composerState, Integer.valueOf(0));
            }
            composerState.endGroup(false);
        } else {
            composerState.skipToGroupEnd();
        }

        SelectionState scope = composerState.endRestartGroup();
        if (scope != null) {
            scope.delegate = new ComposableLambda2(
                    this,
                    i,
                    3
            );
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return ComposeHostView.class.getName();
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {

        return shouldCreateComposition;
    }

    public final void setContent(BinaryFunction contentFunction) {
        shouldCreateComposition = true;
        content.setValue(contentFunction);
        if (isAttachedToWindow() || getComposeViewContext$ui() != null) {
            createComposition();
        }
    }
}
