/*
 * Adapts a decoder and a mapper into a one-argument function. Each invoke passes both captured
 * values and its argument to XtreamClient$streamList$2.emitItem and returns that result.
 */
package tv.solvirio.core.network.xtream;

import unnamed.StreamDecoder;
import unnamed.UnaryFunction;

public final class StreamListInvoker implements UnaryFunction {
    public final StreamDecoder $decode;
    public final UnaryFunction $mapper;

    public StreamListInvoker(StreamDecoder decode, UnaryFunction mapper) {
        this.$decode = decode;
        this.$mapper = mapper;
    }

    @Override
    public final Object invoke(Object obj) {
        return XtreamClient$streamList$2.emitItem(this.$decode, this.$mapper, obj);
    }
}
