/*
 * Serializer for CompactFragmentSerializable values that hands both directions to FragmentCodec:
 * deserialize reads straight from the Decoder, and serialize writes the cast value through the
 * encoder. Its descriptor holder is created once when the class loads, from
 * LocalProviderFactory(6) via SharedKt.lazyValue in PUBLICATION mode, and getDescriptor reads that
 * holder on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DelegatingSerializer implements KSerializer, EncodingStrategy, DecodingStrategy {
   public static final DelegatingSerializer INSTANCE = new DelegatingSerializer();
   public static final FragmentCodec companion = FragmentCodec.INSTANCE;
   public static final InputMethodProvider descriptor;

   static {
      LocalProviderFactory initializer = new LocalProviderFactory(6);
      descriptor = SharedKt.lazyValue(ThreadSafetyMode.PUBLICATION, initializer);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      companion.getClass();
      return FragmentCodec.read(decoder);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return (SerialDescriptor) descriptor.getValue();
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      CompactFragmentSerializable fragment = (CompactFragmentSerializable) value;
      fragment.getClass();
      // Only encoders that are AppUi instances are accepted; any other Encoder throws
      // ClassCastException here.
      AppUi output = (AppUi) encoder;
      companion.getClass();
      FragmentCodec.write(output, fragment);
   }
}
