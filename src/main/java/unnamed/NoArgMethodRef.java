package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A no-argument view-model method bound as a reference: kind 4 is the guide's closeGuide (GuideContentLambda). */
public final class NoArgMethodRef extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public NoArgMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((ScheduleViewModel) this.receiver).closeGuide();
        return Unit.INSTANCE;
    }
}
