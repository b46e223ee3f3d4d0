/*
 * Packs the arguments of one of two composable calls so the call can be made again later. Each
 * constructor fills the shared fields and fixes kind, and invoke casts those fields back to the
 * types that call needs and passes the Composer it receives. The String-first constructor sets
 * kind 1 (the dialog call), and the ChannelGroup-first constructor sets kind 0 (the list call).
 */
package unnamed;

// Recomposition lambda that calls ProgramList (kind 0) or ConfirmationDialog (kind 1)
// again with the captured arguments.
public final class ComposeLambdaWrapper implements SuspendFunction2 {
    /**
     * Fixed at construction and read only by invoke. Every value other than 0 takes the dialog
     * branch.
     */
    public final int kind;
    /**
     * first to sixth are typed Object so that both argument shapes fit in one class. invoke casts
     * them back by kind, so a value of the wrong type fails with ClassCastException only when
     * invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Action action;
    public final FunctionMarker function;
    public final Modifier modifier;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * invoke always ORs in 1 before passing the value through updateChangedFlags, so a stored 6 is
     * passed on as 7.
     */
    public final int $changed;

    public ComposeLambdaWrapper(final String first, final String second, final String third, final Action action, final Action function, final Modifier modifier, final String fourth, final String fifth, final ButtonVariant sixth, final int $changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.action = action;
        this.function = function;
        this.modifier = modifier;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.$changed = $changed;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The fields do not map to arguments by name order: function is the sixth argument
                // here, action the seventh and sixth the eighth.
                AbstractComposeDecoder.ProgramList((ChannelGroup) first, (Channel2) second, (SuspendFunction) third, (SuspendFunction2) fourth, (ComposableContent) fifth, (SuspendFunction) function, action, (CoroutineState) sixth, modifier, composer, AnimationRunner.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // The second invoke argument is not passed on. Only the Composer and the stored
                // fields reach the call.
                ContentDialogs.ConfirmationDialog((String) first, (String) second, (String) third, action, (Action) function, modifier, (String) fourth, (String) fifth, (ButtonVariant) sixth, composer2, AnimationRunner.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor sets kind 0. Its parameter order matches the ProgramList argument order
     * rather than the order in which the fields are declared.
     */
    public ComposeLambdaWrapper(final ChannelGroup first, final Channel2 second, final SuspendFunction third, final SuspendFunction2 fourth, final ComposableContent fifth, final SuspendFunction function, final Action action, final CoroutineState sixth, final Modifier modifier, final int changed) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.function = function;
        this.action = action;
        this.sixth = sixth;
        this.modifier = modifier;
        this.$changed = changed;
    }

}
