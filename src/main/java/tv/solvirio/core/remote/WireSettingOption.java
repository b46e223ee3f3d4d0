/*
 * Holds one selectable option of a setting, made of an id, a label and a count, together with its
 * kotlinx.serialization serializer. On read, $serializer.deserialize collects the fields into
 * locals and marks each one it finds as a bit in seen. It then hands both to the seen constructor,
 * which throws if id or label is missing and stores 0 for count when absent. On write, serialize
 * always emits id and label and emits count only when it is non-zero or the encoder asks for
 * defaults. Companion.serializer() and the options list of WireSettingRow both use the single
 * $serializer.INSTANCE.
 */
package tv.solvirio.core.remote;

import unnamed.DataClassOps;
import unnamed.StringConcat;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
@Serializable
public final class WireSettingOption {
   /**
    * Static entry point, so callers can reach the serializer through Companion.serializer()
    * without naming the nested $serializer class.
    */
   public static final tv.solvirio.core.remote.WireSettingOption.Companion Companion = new tv.solvirio.core.remote.WireSettingOption.Companion();
   public final String id;
   public final String label;
   public final int count;

   // seen has one bit per field that the decoder found
   public WireSettingOption(int seen, String id, String label, int count) {
      // Mask 3 covers bits 0 and 1, which are id and label, the two elements added as not
      // optional. Example: seen = 5 (id and count read) gives 5 & 3 = 1, so the call throws a
      // missing-field error; seen = 3 passes, and count becomes 0.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
         // throwMissingFieldException always throws, but Java cannot see that, so this throw ends
         // the branch and the final fields are never left unassigned on this path.
         throw null;
      }
      this.id = id;
      this.label = label;
      if ((seen & 4) == 0) {
         this.count = 0;
         return;
      }
      this.count = count;
   }

   @Override
   public final int hashCode() {
      // Folds id and label through DataClassOps.combineHash, then adds count, using the same three
      // fields that equals compares, so equal options hash alike.
      return DataClassOps.combineHash(id.hashCode() * 31, 31, label) + count;
   }

   @Override
   public final String toString() {
      return StringConcat.finish(StringConcat.start("WireSettingOption(id=", id, ", label=", label, ", count="), count, ")");
   }

   /**
    * Stores every argument as given, with no defaulting; count is taken as passed, even when it is
    * 0.
    */
   public WireSettingOption(String id, String label, int count) {
      this.id = id;
      this.label = label;
      this.count = count;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof tv.solvirio.core.remote.WireSettingOption)) {
         return false;
      }
      tv.solvirio.core.remote.WireSettingOption option = (tv.solvirio.core.remote.WireSettingOption) other;
      // Intrinsics.areEqual is null-safe, so two null ids compare equal instead of throwing.
      if (!Intrinsics.areEqual(id, option.id)) {
         return false;
      }
      if (!Intrinsics.areEqual(label, option.label)) {
         return false;
      }
      return count == option.count;
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final tv.solvirio.core.remote.WireSettingOption.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      static {
         tv.solvirio.core.remote.WireSettingOption.$serializer serializer = new tv.solvirio.core.remote.WireSettingOption.$serializer();
         INSTANCE = serializer;
         // The element indexes set here (id 0, label 1, count 2) are the ones the deserialize
         // switch and the serialize index arguments rely on.
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireSettingOption", serializer, 3);
         generated.addElement("id", false);
         generated.addElement("label", false);
         // true marks count as optional, so input may leave it out; id and label are required, and
         // the seen check in the constructor enforces that.
         generated.addElement("count", true);
         descriptor = generated;
      }

      @Override
      public final KSerializer[] childSerializers() {
         // One serializer per element, listed in descriptor index order.
         return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         // The class has no type parameters, so this array is empty.
         return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public final tv.solvirio.core.remote.WireSettingOption deserialize(Decoder decoder) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeDecoder dec = decoder.beginStructure(descriptor);
         String id = null;
         String label = null;
         int count = 0;
         int seen = 0;
         // When the format promises every element in order, all three are read directly and seen
         // becomes 7 (bits 0 to 2), so no field falls back to its default.
         if (dec.decodeSequentially()) {
            id = dec.decodeStringElement(descriptor, 0);
            label = dec.decodeStringElement(descriptor, 1);
            count = dec.decodeIntElement(descriptor, 2);
            seen = 7;
         } else {
            boolean reading = true;

            while(reading) {
               // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) at the end of the
               // structure, and any index outside 0 to 2 throws UnknownFieldException. A field
               // that appears twice is read again, and the later value overwrites the earlier one.
               int idx = dec.decodeElementIndex(descriptor);
               switch (idx) {
                  case -1:
                     reading = false;
                     break;
                  case 0:
                     id = dec.decodeStringElement(descriptor, 0);
                     seen |= 1;
                     break;
                  case 1:
                     label = dec.decodeStringElement(descriptor, 1);
                     seen |= 2;
                     break;
                  case 2:
                     count = dec.decodeIntElement(descriptor, 2);
                     seen |= 4;
                     break;
                  default:
                     throw new UnknownFieldException(idx);
               }
            }
         }

         // Closes the structure opened by beginStructure; the seen constructor then checks the
         // required fields and fills in the default.
         dec.endStructure(descriptor);
         return new tv.solvirio.core.remote.WireSettingOption(seen, id, label, count);
      }

      public final void serialize(Encoder encoder, tv.solvirio.core.remote.WireSettingOption value) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeEncoder output = encoder.beginStructure(descriptor);
         String id = value.id;
         int count = value.count;
         CompositeEncoder o = output;
         o.encodeStringElement(descriptor, 0, id);
         o.encodeStringElement(descriptor, 1, value.label);
         // count is written when it is not 0, or when o.shouldEncodeElementDefault(descriptor, 2) holds. The 0 here must equal
         // the constructor's default, or a skipped count would read back as a different number.
         if (o.shouldEncodeElementDefault(descriptor, 2) || count != 0) {
            o.encodeIntElement(descriptor, 2, count);
         }
         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Untyped bridge for the KSerializer interface; a value of another class fails the cast
         // with ClassCastException.
         this.serialize(encoder, (tv.solvirio.core.remote.WireSettingOption)value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return tv.solvirio.core.remote.WireSettingOption.$serializer.INSTANCE;
      }
   }
}
