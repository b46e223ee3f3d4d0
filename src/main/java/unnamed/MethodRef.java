/*
 * Function-reference object that a button or guide callback can hold as a plain function. The
 * no-argument invoke drives the parental PIN view model, and the one-argument invoke drives the
 * schedule view model. Each switches on kind and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * View-model methods bound as references for the parental page's buttons (ParentalControlContent):
 * kind 23 changePin, 24 removePin, 25 setFirstPin; and the guide's programme actions on ScheduleViewModel
 * (GuideContentLambda): kind 6 record, 7 toggleFavorite, 8 onProgrammeFocused.
 */
public final class MethodRef extends FunctionReferenceImpl implements Function0, Function1 {
    public final int kind;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The receiver must be a ParentalPinViewModel, or the cast throws. Any kind other than 23
        // or 24 falls through to setFirstPin.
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

    @Override
    public final Object invoke(Object argument) {
        // The receiver must be a ScheduleViewModel. The argument is cast to Programme for record
        // and focus, and to String for toggleFavorite. Any kind other than 6 or 7 is handled as a
        // focus change.
        ScheduleViewModel viewModel = (ScheduleViewModel) this.receiver;
        switch (this.kind) {
            case 6:
                viewModel.record((Programme) argument);
                break;
            case 7:
                viewModel.toggleFavorite((String) argument);
                break;
            default:
                viewModel.onProgrammeFocused((Programme) argument);
                break;
        }
        return Unit.INSTANCE;
    }
}
