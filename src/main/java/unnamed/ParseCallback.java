package unnamed;

import kotlinx.coroutines.channels.SendChannel;

/** Where a parser hands each parsed entry: the channel its consumer reads. */
public final class ParseCallback {
    public final SendChannel context;

    public ParseCallback(SendChannel context) {
        this.context = context;
    }

    /** Hands the entries to a producer's queue (PlaylistLoader kind 1 into ContentParser). */
    public ParseCallback(ItemQueue queue) {
        this(queue.getChannel());
    }
}
