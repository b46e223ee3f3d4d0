/*
 * Serializer for Days that writes and reads one int element at index 0, reported as the days field
 * when it is missing. The descriptor is built lazily on the first getDescriptor call and then
 * shared, so each call reads it instead of rebuilding it.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DaysSerializer implements KSerializer {
    public static final DaysSerializer INSTANCE;
    public static final InputMethodProvider descriptor;

    static {
        INSTANCE = new DaysSerializer();
        final ProviderFactory factory = new ProviderFactory(22);
        descriptor = ResultKt.lazy(LazyMode.PUBLICATION, factory);
    }

    @Override
    public final Object deserialize(Decoder s) {
        SerialDescriptor serialDescriptor = getDescriptor();
        StructureDecoder d = s.b(serialDescriptor);
        // In sequential mode the decoder gives the elements in order, so index 0 is read directly
        // and found stays true.
        boolean sequential = d.decodeSequentially();
        boolean found = true;
        DaysSerializer instance = DaysSerializer.INSTANCE;
        int n;
        if (!sequential) {
            n = 0;
            found = false;
            // Otherwise indices are read until -1. Only index 0 is known, and any other index goes
            // to throwUnknownIndex. If index 0 comes twice, the later value wins.
            while (true) {
                int n2 = d.decodeElementIndex(instance.getDescriptor());
                if (n2 == -1) {
                    break;
                }
                if (n2 != 0) {
                    CoroutineLauncher.throwUnknownIndex(n2);
                    throw null;
                }
                n = d.decodeIntElement(instance.getDescriptor(), 0);
                found = true;
            }
        } else {
            n = d.decodeIntElement(instance.getDescriptor(), 0);
        }
        // The structure is closed before the check, so a missing days field raises
        // MissingSerialFieldException only after the decoder is finished.
        d.endStructure(serialDescriptor);
        if (!found) {
            throw new MissingSerialFieldException("days", getDescriptor().a());
        }
        return new Days(n);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) descriptor.getValue();
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        Days c = (Days)object;
        // getClass throws NullPointerException on a null object before anything is written.
        c.getClass();
        SerialDescriptor s = this.getDescriptor();
        StructureEncoder structureEncoder = encoder.b(s);
        SerialDescriptor elementDescriptor = DaysSerializer.INSTANCE.getDescriptor();
        int count = c.count;
        StreamingEncoder m = (StreamingEncoder) structureEncoder;
        m.encodeIntElement(0, count, elementDescriptor);
        m.endStructure(s);
    }
}
