/*
 * A no-argument function reference over a ParentalPinViewModel receiver: invoke casts the
 * receiver, calls dismissPrompt and returns Unit. The kind passed to the constructor is stored,
 * but invoke does not read it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The parental prompt's view-model method bound as a reference (parentalPinScreen): kind 22 dismissPrompt. */
public final class PromptReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public PromptReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((ParentalPinViewModel) this.receiver).dismissPrompt();
        return Unit.INSTANCE;
    }
}
