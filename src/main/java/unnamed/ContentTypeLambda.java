package unnamed;

import kotlin.jvm.functions.Function1;

/** A lazy list row's key from its item: kind 28, a channel row's channel id (LazyListContent). */
public final class ContentTypeLambda implements Function1 {
    public final int kind;

    public ContentTypeLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        if (this.kind != 28) {
            throw new IllegalArgumentException("ContentTypeLambda kind " + this.kind + " is not in the build");
        }
        return ((ChannelStatus) item).id;
    }
}
