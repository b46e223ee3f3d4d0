package unnamed;

import androidx.compose.ui.focus.FocusProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A button's action over a captured receiver (ParentalControlContent): kind 8 hides adult content. Kind 14 is the
 * focus properties of ContentDialogs' card: the card itself takes no focus, its buttons do (a focus group).
 */
public final class IndexedCallback implements Function0, Function1 {
    public final int kind;
    public final Object receiver;

    public IndexedCallback(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    public IndexedCallback(int kind) {
        this(kind, null);
    }

    @Override
    public final Object invoke() {
        ((ParentalPinViewModel) this.receiver).hideAdultContent();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object properties) {
        ((FocusProperties) properties).setCanFocus(false);
        return Unit.INSTANCE;
    }
}
