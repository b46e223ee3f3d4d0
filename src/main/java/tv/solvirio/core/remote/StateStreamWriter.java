/*
 * Collects a flow of WireState values and writes each one to a buffered output stream as JSON,
 * encoded with the json field of the given PairingServer. Each emit encodes the value, passes the
 * text to SelectionUtils.writeEntry under the name "state", then suspends for 250 ms before the
 * collector accepts the next value.
 */
package tv.solvirio.core.remote;

import java.io.BufferedOutputStream;

import kotlinx.coroutines.DelayKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import unnamed.SelectionUtils;
import kotlinx.serialization.SerializationStrategy;

public final class StateStreamWriter implements FlowCollector {
    public final PairingServer codec;
    public final BufferedOutputStream output;

    public StateStreamWriter(BufferedOutputStream output, PairingServer codec) {
        this.output = output;
        this.codec = codec;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        WireState state = (WireState) obj;
        String json = this.codec.json.encodeToString((SerializationStrategy) WireState.Companion.serializer(), state);
        SelectionUtils.writeEntry(this.output, "state", json);
        // Pause after each state so the stream is not flooded.
        return DelayKt.delay(250L, continuation);
    }
}
