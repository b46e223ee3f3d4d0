package tv.solvirio.core.network.xtream;

import unnamed.StreamDecoder;
import kotlin.jvm.functions.Function1;

/**
 * Passes each item, together with the captured decoder and mapper, to
 * XtreamClient$streamList$2.emitItem and returns its result.
 */
public final class StreamListInvoker implements Function1 {
    public final StreamDecoder $decode;
    public final Function1 $mapper;

    public StreamListInvoker(StreamDecoder decode, Function1 mapper) {
        this.$decode = decode;
        this.$mapper = mapper;
    }

    @Override
    public final Object invoke(Object obj) {
        return XtreamClient$streamList$2.emitItem(this.$decode, this.$mapper, obj);
    }
}
