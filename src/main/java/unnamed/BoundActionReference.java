/*
 * Runs one of three no-argument actions on the bound receiver, which invoke casts to
 * SearchViewModel. Kind 0 runs openSourcePicker and kind 1 runs toggleZoom. Any other kind, not
 * only 2, runs cycleAspect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The player view model's no-argument panel actions bound as references, as PlayerControlsAction
 * makes them: kind 0 openSourcePicker, 1 toggleZoom, 2 cycleAspect.
 */
public final class BoundActionReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    /**
     * The reference metadata goes to FunctionReferenceImpl unchanged; only kind is kept here.
     */
    public BoundActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        SearchViewModel viewModel = (SearchViewModel) this.receiver;
        switch (this.kind) {
            case 0:
                viewModel.openSourcePicker();
                break;
            case 1:
                viewModel.toggleZoom();
                break;
            default:
                viewModel.cycleAspect();
                break;
        }
        return Unit.INSTANCE;
    }
}
