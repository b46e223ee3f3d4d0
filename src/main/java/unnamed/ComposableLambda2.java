/*
 * Packs several unrelated two-argument callbacks into one class. kind picks the branch in invoke
 * and data holds the captured object, which each branch casts to its own type. Most branches take
 * a Composer and an int flags value and return Unit. One compares two ExitPhase values and returns
 * a Boolean, and one combines a Modifier with an element.
 */
package unnamed;

public final class ComposableLambda2 extends LambdaBase implements SuspendFunction2 {
    /**
     * Values 0 to 5 have their own case in invoke; any other value takes the default branch.
     */
    public final int kind;
    /**
     * Must match kind, since a wrong type fails with ClassCastException at the branch's cast.
     */
    public final Object data;

    public ComposableLambda2(int kind, Object data) {
        super(2);
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        boolean matches = false;
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object captured = this.data;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) first;
                int flags = ((Number) second).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // U receives flags & 1 and whether flags & 3 differs from 2. For flags 3 that is 1
                // and true, and for flags 2 it is 0 and false. When U returns true the captured
                // Renderer renders; otherwise X is called instead.
                if (composerImpl.U(flags & 1, (flags & 3) != 2)) {
                    OpaqueKey opaqueKey = ComposeTheme.key;
                    ((Renderer) captured).render(composerImpl, 0);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) first;
                int flags = ((Number) second).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(flags & 1, (flags & 3) != 2)) {
                    OpaqueKey opaqueKey = ComposeTheme.key;
                    Modifier modifier = Modifier.Companion;
                    // When R yields ComposeSentinels.empty, Callback.fallback takes its place and
                    // is passed to m0 before use.
                    Object remembered = composerImpl.R();
                    Composer.Companion.getClass();
                    if (remembered == ComposeSentinels.empty) {
                        remembered = Callback.fallback;
                        composerImpl.m0(remembered);
                    }
                    // The content receives the captured FavoriteStateFlow's current value cast to
                    // SuspendFunction2, so the flow must hold one.
                    ContentHost.show(ModifierActions.withCallback(modifier, (SuspendFunction) remembered), (SuspendFunction2) ((FavoriteStateFlow) captured).getValue(), composerImpl, 0);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 2: {
                ExitPhase exitPhase = (ExitPhase) first;
                ExitPhase nextPhase = (ExitPhase) second;
                ExitPhase postExit = ExitPhase.PostExit;
                // True only when both phases are PostExit and the holder's state is not active;
                // any other combination gives false.
                if (exitPhase == postExit && nextPhase == postExit && !((ExitHolder) captured).state.active) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            }
            case 3: {
                // The int is only unboxed, so a null second argument throws NullPointerException.
                // The renderer gets AnimationRunner.changedFlags(1) whatever the incoming flags
                // are.
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                ((ComposeHostView) captured).render(composer, AnimationRunner.changedFlags(1));
                return unit;
            }
            case 4: {
                Modifier modifier = (Modifier) first;
                Modifier element = (ModifierElement) second;
                Composer composer = (Composer) captured;
                // A FactoryModifier is first replaced by the modifier its factory builds from
                // Modifier.Companion and this composer, resolved through CoroutineLauncher. Other
                // elements reach modifier.b unchanged.
                if (element instanceof FactoryModifier) {
                    Function3 factory = ((FactoryModifier) element).factory;
                    ComposeUtilsKt.checkFunctionType(3, factory);
                    element = CoroutineLauncher.resolve(composer, (Modifier) factory.b(Modifier.Companion, composer, 0));
                }
                return modifier.b(element);
            }
            case 5: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                ((ContentRenderer) captured).render(composer, AnimationRunner.changedFlags(1));
                return unit;
            }
            // Any kind without its own case lands here and expects a SectionRenderer as data.
            default: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                ((SectionRenderer) captured).render(composer, AnimationRunner.changedFlags(1));
                return unit;
            }
        }
    }

    /**
     * Captures a Renderer, the type case 0 casts data to. kind still selects the branch.
     */
    public ComposableLambda2(Renderer renderer, int ignored, int kind) {
        super(2);
        this.kind = kind;
        this.data = renderer;
    }
}
