package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A button's action over a captured receiver (ParentalControlContent): kind 8 hides adult content. */
public final class IndexedCallback implements Function0 {
    public final int kind;
    public final Object receiver;

    public IndexedCallback(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        ((ParentalPinViewModel) this.receiver).hideAdultContent();
        return Unit.INSTANCE;
    }
}
