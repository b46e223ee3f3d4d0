/*
 * Runs one of an ImportViewModel's no-argument actions when invoked as a Function0: kind picks the
 * action, the receiver given to the constructor is the view model it runs on, and the call returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The Setup wizard's no-argument view-model actions bound as references, as ImportScreenContent makes
 * them: kind 9 testConnection, 10 saveAndImport, 11 back, 12 startWatching, 13 cancelImport.
 */
public final class ActionReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public ActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The receiver must be an ImportViewModel, or this cast throws ClassCastException.
        ImportViewModel viewModel = (ImportViewModel) this.receiver;
        switch (this.kind) {
            case 9:
                viewModel.testConnection();
                break;
            case 10:
                viewModel.saveAndImport();
                break;
            case 11:
                viewModel.back();
                break;
            case 12:
                viewModel.startWatching();
                break;
            // Any kind other than 9 to 12 lands here, so it runs cancelImport.
            default:
                viewModel.cancelImport();
                break;
        }
        return Unit.INSTANCE;
    }
}
