/*
 * Wraps one PIN-field callback as a Kotlin Function1 so Compose can hold a bound method reference.
 * Invoke casts its argument to String and forwards it to the receiver, cast to
 * ParentalPinViewModel.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The PIN field's view-model methods bound as references (pinPrompt): kind 24 onEntryChange, 25 onSubmit. */
public final class EntryReference extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public EntryReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object entry) {
        // Only kind 24 picks onEntryChange; any other kind, 25 included, goes to onSubmit.
        if (this.kind == 24) {
            ((ParentalPinViewModel) this.receiver).onEntryChange((String) entry);
        } else {
            ((ParentalPinViewModel) this.receiver).onSubmit((String) entry);
        }
        return Unit.INSTANCE;
    }
}
