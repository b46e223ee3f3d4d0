/*
 * Adapts another deserializer so that it reads through an XmlDecoderWrapper built from the
 * incoming Decoder and the stored DecoderConfig. The descriptor is the delegate's, unchanged.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public final class WrappingDeserializer implements ValueDeserializer {
    public final ValueDeserializer delegate;
    public final DecoderConfig factory;

    public WrappingDeserializer(ValueDeserializer deserializationStrategy, DecoderConfig decoderConfig) {
        this.delegate = deserializationStrategy;
        this.factory = decoderConfig;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.delegate.getDescriptor();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Each deserialize call builds a new wrapper around the decoder it receives.
        XmlDecoderWrapper wrapper = new XmlDecoderWrapper(decoder, this.factory);
        return this.delegate.deserialize(wrapper);
    }
}
