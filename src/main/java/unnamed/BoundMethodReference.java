package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound method reference with no arguments (Kotlin's viewModel::stop), selected by kind:
 * 5 RemoteDisconnectScope.stop, 6 RemoteDisconnectScope.start (the companion page's Turn off and
 * Turn on buttons).
 */
public final class BoundMethodReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                ((RemoteDisconnectScope) this.receiver).stop();
                break;
            case 6:
                ((RemoteDisconnectScope) this.receiver).start();
                break;
        }
        return Unit.INSTANCE;
    }
}
