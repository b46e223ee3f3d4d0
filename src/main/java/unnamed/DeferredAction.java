package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A view model's no-argument method bound as a reference (kind 10: MovieListViewModel2.toggleFavorite, the detail
 * page's My List button). The dispose cases sit in DeferredActionParked.java (out of the build).
 */
public final class DeferredAction extends FunctionReferenceImpl implements Function0 {

    public final int kind;

    public final Object target;

    public DeferredAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
        this.target = receiver;
    }

    @Override
    public final Object invoke() {
        ((MovieListViewModel2) this.receiver).toggleFavorite();
        return Unit.INSTANCE;
    }
}
