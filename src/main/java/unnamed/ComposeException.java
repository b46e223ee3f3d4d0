package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Cancellation raised by the composition runtime (a scope that left the composition, or a sync
 * that was abandoned). kind tells the subclasses apart; it carries no behaviour of its own.
 */
public class ComposeException extends CancellationException {
    public final int kind;

    public ComposeException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
