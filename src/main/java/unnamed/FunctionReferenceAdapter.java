/*
 * Runs one no-argument FlowStateViewModel method, chosen by kind, on the bound receiver and
 * returns Unit. The superclass keeps the receiver and the reference's owner, name and signature.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * FlowStateViewModel's methods bound as references for the update card's buttons (UpdateCardContent):
 * kind 14 downloadUpdate, 15 installUpdate, 16 checkForUpdates, 17 dismissUpdate.
 */
public final class FunctionReferenceAdapter extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // receiver is the object passed to the constructor. A receiver of another type makes this
        // cast throw ClassCastException.
        FlowStateViewModel viewModel = (FlowStateViewModel) this.receiver;
        switch (this.kind) {
            case 14:
                viewModel.downloadUpdate();
                break;
            case 15:
                viewModel.installUpdate();
                break;
            case 16:
                viewModel.checkForUpdates();
                break;
            // Every kind other than 14, 15 and 16 lands here, not only 17. For example, kind 0
            // also dismisses the update.
            default:
                viewModel.dismissUpdate();
                break;
        }
        return Unit.INSTANCE;
    }
}
