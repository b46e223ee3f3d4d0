/*
 * Pairs a timestamp with a Buffer2 payload to fulfil the TimedBase contract, returning both from
 * its getters and reporting null as the owner.
 */
package unnamed;

public final class TimedPayload extends TimedBase {

    public final long timestamp;

    public final Buffer2 payload;

    public TimedPayload(long timestamp, Buffer2 payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override
    public final Payload getPayload() {
        return this.payload;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final Owner getOwner() {
        return null;
    }
}
