package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * View-model methods bound as references for the parental page's buttons (ParentalControlContent):
 * kind 23 changePin, 24 removePin, 25 setFirstPin.
 */
public final class MethodRef extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ParentalPinViewModel viewModel = (ParentalPinViewModel) this.receiver;
        switch (this.kind) {
            case 23:
                viewModel.changePin();
                break;
            case 24:
                viewModel.removePin();
                break;
            default:
                viewModel.setFirstPin();
                break;
        }
        return Unit.INSTANCE;
    }
}
