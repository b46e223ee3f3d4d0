/*
 * Describes one settings row as data, with its own kotlinx.serialization serializer. A row has a
 * key, a label, a description, a kind, a current value, a list of string values, a list of
 * WireSettingOption entries, integer min, max and step, a unit and two flags. Deserialization
 * gathers the fields into locals and a 13-bit seen mask. The seen constructor then throws if key
 * or label is missing and fills each other absent field with its default. Serialization always
 * writes key, label and kind, and writes every other field only when it differs from that same
 * default or the encoder asks for defaults, so the defaults in the seen constructor and in
 * serialize must stay in step.
 */
package tv.solvirio.core.remote;

import unnamed.StringConcat;
import unnamed.DataClassOps;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.UnknownFieldException;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.DeserializationStrategy;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
@Serializable
public final class WireSettingRow {
   public static final tv.solvirio.core.remote.WireSettingRow.Companion Companion = new tv.solvirio.core.remote.WireSettingRow.Companion();
   /**
    * One slot per element index, filled only at 5 (values) and 6 (options); the other slots stay
    * null because those elements use fixed primitive serializers.
    */
   public static final Lazy[] $childSerializers;
   public final String key;
   public final String label;
   public final String description;
   public final String kind;
   public final String value;
   /**
    * Holds strings when decoded, since it is read through ListSerializer(StringSerializer); the
    * raw List type does not enforce that.
    */
   public final List values;
   /**
    * Holds WireSettingOption entries when decoded, since it is read through that class's
    * $serializer.
    */
   public final List options;
   public final int min;
   public final int max;
   /**
    * Defaults to 1 when absent, whereas min and max default to 0.
    */
   public final int step;
   public final String unit;
   public final boolean needsPin;
   public final boolean reloads;

   static {
      // The factories run on first getValue, not when the class loads. PUBLICATION lets concurrent
      // first calls each build a list serializer, but only one result is kept for later reads.
      Function0 valuesFactory = () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
      $childSerializers = new Lazy[]{null, null, null, null, null, kotlin.LazyKt.lazy(mode, valuesFactory), kotlin.LazyKt.lazy(mode, (Function0) () -> BuiltinSerializersKt.ListSerializer(WireSettingOption.$serializer.INSTANCE)), null, null, null, null, null,
            null};
   }

   // seen has one bit per field that the decoder found
   public WireSettingRow(int seen, String key, String label, String description, String kind, String value, List values, List options, int min, int max, int step,
         String unit, boolean needsPin, boolean reloads) {
      // Only key (bit 0) and label (bit 1) are required; each remaining bit from 4 to 0x1000
      // chooses between the decoded value and a default. Example: seen = 0x203 keeps key, label
      // and step from the input. The rest become defaults: description "", kind "toggle", empty
      // values and options, min and max 0, unit "", and both flags false.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
         // Ends the branch after the always-throwing call above, so Java's definite-assignment
         // rules for the final fields hold.
         throw null;
      }
      this.key = key;
      this.label = label;
      if ((seen & 4) == 0) {
         this.description = "";
      } else {
         this.description = description;
      }
      if ((seen & 8) == 0) {
         // serialize writes kind on every call, so output from this serializer always carries it;
         // this default only fills input that leaves kind out.
         this.kind = "toggle";
      } else {
         this.kind = kind;
      }
      if ((seen & 0x10) == 0) {
         this.value = "";
      } else {
         this.value = value;
      }
      int valuesBit = seen & 0x20;
      // Both absent lists share the EmptyList singleton, which is also the value serialize
      // compares against when deciding to omit a list.
      EmptyList empty = EmptyList.INSTANCE;
      if (valuesBit == 0) {
         this.values = empty;
      } else {
         this.values = values;
      }
      if ((seen & 0x40) == 0) {
         this.options = empty;
      } else {
         this.options = options;
      }
      if ((seen & 0x80) == 0) {
         this.min = 0;
      } else {
         this.min = min;
      }
      if ((seen & 0x100) == 0) {
         this.max = 0;
      } else {
         this.max = max;
      }
      if ((seen & 0x200) == 0) {
         // Must stay 1 to match the step != 1 test in serialize; with any other default, an
         // omitted step would read back as a different number.
         this.step = 1;
      } else {
         this.step = step;
      }
      if ((seen & 0x400) == 0) {
         this.unit = "";
      } else {
         this.unit = unit;
      }
      if ((seen & 0x800) == 0) {
         this.needsPin = false;
      } else {
         this.needsPin = needsPin;
      }
      if ((seen & 0x1000) == 0) {
         this.reloads = false;
         return;
      }
      this.reloads = reloads;
   }

   @Override
   public final int hashCode() {
      // Chains combineHash over the five leading strings and combineListHash over values and
      // options. It then applies multiply-by-31-and-add to min, max and step, hashes unit, and
      // adds the flags as 1231 or 1237, the values Boolean.hashCode gives for true and false.
      // These are exactly the fields equals compares.
      int result = DataClassOps.combineHash(DataClassOps.combineHash(DataClassOps.combineHash(DataClassOps.combineHash(key.hashCode() * 31, 31, label), 31, description), 31, kind), 31, value);
      int withValues = DataClassOps.combineListHash(values, result, 31);
      return (DataClassOps.combineHash((((DataClassOps.combineListHash(options, withValues, 31) + min) * 31 + max) * 31 + step) * 31, 31, unit) + (needsPin ? 1231 : 1237)) * 31
            + (reloads ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      // Appends the fields in declaration order; each list is shown through its own toString.
      StringBuilder builder = StringConcat.start("WireSettingRow(key=", key, ", label=", label, ", description=");
      DataClassOps.appendAll(builder, description, ", kind=", kind, ", value=");
      return builder.append(value).append(", values=").append(values).append(", options=").append(options).append(", min=").append(min)
            .append(", max=").append(max).append(", step=").append(step).append(", unit=").append(unit)
            .append(", needsPin=").append(needsPin).append(", reloads=").append(reloads).append(")").toString();
   }

   /**
    * Stores every argument as given, with no defaults and no checks on min, max or step.
    */
   public WireSettingRow(String key, String label, String description, String kind, String value, List values, List options, int min, int max, int step, String unit, boolean needsPin, boolean reloads) {
      this.key = key;
      this.label = label;
      this.description = description;
      this.kind = kind;
      this.value = value;
      this.values = values;
      this.options = options;
      this.min = min;
      this.max = max;
      this.step = step;
      this.unit = unit;
      this.needsPin = needsPin;
      this.reloads = reloads;
   }

   // each set bit in mask replaces its argument with the default; reloads is true unless bit 0x1000 is set
   public WireSettingRow(String key, String label, String description, String kind, String value, List values, List options, int min, int max, int step, String unit, boolean needsPin, int mask) {
      // Bits 1 and 2 are never tested, so key and label are always taken as given. kind becomes
      // "toggle" when bit 8 is set.
      this(key, label, (mask & 4) != 0 ? "" : description, (mask & 8) != 0 ? "toggle" : kind, (mask & 0x10) != 0 ? "" : value,
            (mask & 0x20) != 0 ? EmptyList.INSTANCE : values, (mask & 0x40) != 0 ? EmptyList.INSTANCE : options, (mask & 0x80) != 0 ? 0 : min,
            (mask & 0x100) != 0 ? 0 : max, (mask & 0x200) != 0 ? 1 : step, (mask & 0x400) != 0 ? "" : unit,
            (mask & 0x800) != 0 ? false : needsPin, (mask & 0x1000) == 0);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof tv.solvirio.core.remote.WireSettingRow)) {
         return false;
      }
      tv.solvirio.core.remote.WireSettingRow row = (tv.solvirio.core.remote.WireSettingRow) other;
      // Compares fields in declaration order and stops at the first difference; strings and lists
      // go through the null-safe Intrinsics.areEqual, while ints and flags use ==.
      if (!Intrinsics.areEqual(key, row.key)) {
         return false;
      }
      if (!Intrinsics.areEqual(label, row.label)) {
         return false;
      }
      if (!Intrinsics.areEqual(description, row.description)) {
         return false;
      }
      if (!Intrinsics.areEqual(kind, row.kind)) {
         return false;
      }
      if (!Intrinsics.areEqual(value, row.value)) {
         return false;
      }
      if (!Intrinsics.areEqual(values, row.values)) {
         return false;
      }
      if (!Intrinsics.areEqual(options, row.options)) {
         return false;
      }
      if (min != row.min) {
         return false;
      }
      if (max != row.max) {
         return false;
      }
      if (step != row.step) {
         return false;
      }
      if (!Intrinsics.areEqual(unit, row.unit)) {
         return false;
      }
      if (needsPin != row.needsPin) {
         return false;
      }
      return reloads == row.reloads;
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final tv.solvirio.core.remote.WireSettingRow.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      static {
         tv.solvirio.core.remote.WireSettingRow.$serializer serializer = new tv.solvirio.core.remote.WireSettingRow.$serializer();
         INSTANCE = serializer;
         // Thirteen elements; their indexes fix the order used by the deserialize switch and by
         // the index arguments in serialize.
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireSettingRow", serializer, 13);
         // key and label are the required pair matched by the mask 3 check in the seen
         // constructor; the other eleven elements are optional.
         generated.addElement("key", false);
         generated.addElement("label", false);
         generated.addElement("description", true);
         generated.addElement("kind", true);
         generated.addElement("value", true);
         generated.addElement("values", true);
         generated.addElement("options", true);
         generated.addElement("min", true);
         generated.addElement("max", true);
         generated.addElement("step", true);
         generated.addElement("unit", true);
         generated.addElement("needsPin", true);
         generated.addElement("reloads", true);
         descriptor = generated;
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Calling getValue on slots 5 and 6 forces the lazy list serializers to be built.
         return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer)tv.solvirio.core.remote.WireSettingRow.$childSerializers[5].getValue(), (KSerializer)tv.solvirio.core.remote.WireSettingRow.$childSerializers[6].getValue(), IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         // The class has no type parameters, so no serializers are returned here.
         return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public final tv.solvirio.core.remote.WireSettingRow deserialize(Decoder decoder) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeDecoder dec = decoder.beginStructure(descriptor);
         // The lists use the shared lazy serializers, so both read paths and serialize work with
         // the same instances.
         Lazy[] serializers = tv.solvirio.core.remote.WireSettingRow.$childSerializers;
         String key = null;
         String label = null;
         String description = null;
         String kind = null;
         String value = null;
         List values = null;
         List options = null;
         int min = 0;
         int max = 0;
         int step = 0;
         String unit = null;
         boolean needsPin = false;
         boolean reloads = false;
         int seen = 0;
         // Formats that decode sequentially supply all 13 elements in order, so seen becomes 8191
         // (0x1FFF, bits 0 to 12) and no default applies; the lists are read with no previous
         // value.
         if (dec.decodeSequentially()) {
            key = dec.decodeStringElement(descriptor, 0);
            label = dec.decodeStringElement(descriptor, 1);
            description = dec.decodeStringElement(descriptor, 2);
            kind = dec.decodeStringElement(descriptor, 3);
            value = dec.decodeStringElement(descriptor, 4);
            values = (List)dec.decodeSerializableElement(descriptor, 5, (DeserializationStrategy)serializers[5].getValue(), null);
            options = (List)dec.decodeSerializableElement(descriptor, 6, (DeserializationStrategy)serializers[6].getValue(), null);
            min = dec.decodeIntElement(descriptor, 7);
            max = dec.decodeIntElement(descriptor, 8);
            step = dec.decodeIntElement(descriptor, 9);
            unit = dec.decodeStringElement(descriptor, 10);
            needsPin = dec.decodeBooleanElement(descriptor, 11);
            reloads = dec.decodeBooleanElement(descriptor, 12);
            seen = 8191;
         } else {
            boolean reading = true;

            while(reading) {
               // Elements come in whatever order the input gives, and each one sets bit 1 << idx
               // in seen. A return of -1 ends the loop; any index above 12 throws
               // UnknownFieldException.
               int idx = dec.decodeElementIndex(descriptor);
               switch (idx) {
                  case -1:
                     reading = false;
                     break;
                  case 0:
                     key = dec.decodeStringElement(descriptor, 0);
                     seen |= 1;
                     break;
                  case 1:
                     label = dec.decodeStringElement(descriptor, 1);
                     seen |= 2;
                     break;
                  case 2:
                     description = dec.decodeStringElement(descriptor, 2);
                     seen |= 4;
                     break;
                  case 3:
                     kind = dec.decodeStringElement(descriptor, 3);
                     seen |= 8;
                     break;
                  case 4:
                     value = dec.decodeStringElement(descriptor, 4);
                     seen |= 16;
                     break;
                  case 5:
                     // The list read so far is passed as the previous value, so if values appears
                     // twice the decoder receives the earlier list; the same applies to options
                     // below.
                     values = (List)dec.decodeSerializableElement(descriptor, 5, (DeserializationStrategy)serializers[5].getValue(), values);
                     seen |= 32;
                     break;
                  case 6:
                     options = (List)dec.decodeSerializableElement(descriptor, 6, (DeserializationStrategy)serializers[6].getValue(), options);
                     seen |= 64;
                     break;
                  case 7:
                     min = dec.decodeIntElement(descriptor, 7);
                     seen |= 128;
                     break;
                  case 8:
                     max = dec.decodeIntElement(descriptor, 8);
                     seen |= 256;
                     break;
                  case 9:
                     step = dec.decodeIntElement(descriptor, 9);
                     seen |= 512;
                     break;
                  case 10:
                     unit = dec.decodeStringElement(descriptor, 10);
                     seen |= 1024;
                     break;
                  case 11:
                     needsPin = dec.decodeBooleanElement(descriptor, 11);
                     seen |= 2048;
                     break;
                  case 12:
                     reloads = dec.decodeBooleanElement(descriptor, 12);
                     seen |= 4096;
                     break;
                  default:
                     throw new UnknownFieldException(idx);
               }
            }
         }

         // Closes the structure; the seen constructor then checks the required fields and applies
         // defaults.
         dec.endStructure(descriptor);
         return new tv.solvirio.core.remote.WireSettingRow(seen, key, label, description, kind, value, values, options, min, max, step, unit, needsPin, reloads);
      }

      public final void serialize(Encoder encoder, tv.solvirio.core.remote.WireSettingRow row) {
         // Copies the fields into locals first, then writes elements in descriptor index order 0
         // to 12.
         boolean reloads = row.reloads;
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeEncoder output = encoder.beginStructure(descriptor);
         Lazy[] serializers = tv.solvirio.core.remote.WireSettingRow.$childSerializers;
         String key = row.key;
         boolean needsPin = row.needsPin;
         String unit = row.unit;
         int step = row.step;
         int max = row.max;
         int min = row.min;
         List options = row.options;
         List values = row.values;
         String value = row.value;
         String description = row.description;
         CompositeEncoder o = output;
         o.encodeStringElement(descriptor, 0, key);
         o.encodeStringElement(descriptor, 1, row.label);
         // From here on, each optional field is written only when it differs from its default, or
         // when o.shouldEncodeElementDefault holds. Omitted fields are restored by the seen constructor on
         // read.
         if (o.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(description, "")) {
            o.encodeStringElement(descriptor, 2, description);
         }
         // Unlike its neighbours, kind has no default check and is written every time, even when
         // it equals "toggle".
         o.encodeStringElement(descriptor, 3, row.kind);
         if (o.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(value, "")) {
            o.encodeStringElement(descriptor, 4, value);
         }
         boolean encodeDefaults = o.shouldEncodeElementDefault(descriptor, 5);
         EmptyList empty = EmptyList.INSTANCE;
         // Intrinsics.areEqual falls through to List.equals, so any empty values list matches
         // EmptyList and is left out, not just the singleton itself.
         if (encodeDefaults || !Intrinsics.areEqual(values, empty)) {
            o.encodeSerializableElement(descriptor, 5, (SerializationStrategy) serializers[5].getValue(), values);
         }
         if (o.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(options, empty)) {
            o.encodeSerializableElement(descriptor, 6, (SerializationStrategy) serializers[6].getValue(), options);
         }
         if (o.shouldEncodeElementDefault(descriptor, 7) || min != 0) {
            o.encodeIntElement(descriptor, 7, min);
         }
         if (o.shouldEncodeElementDefault(descriptor, 8) || max != 0) {
            o.encodeIntElement(descriptor, 8, max);
         }
         // Compares with 1, not 0, to match the seen constructor's default: a step of 1 is
         // omitted, while a step of 0 is written.
         if (o.shouldEncodeElementDefault(descriptor, 9) || step != 1) {
            o.encodeIntElement(descriptor, 9, step);
         }
         if (o.shouldEncodeElementDefault(descriptor, 10) || !Intrinsics.areEqual(unit, "")) {
            o.encodeStringElement(descriptor, 10, unit);
         }
         // Both flags default to false, so each is written only when true unless the encoder asks
         // for defaults.
         if (o.shouldEncodeElementDefault(descriptor, 11) || needsPin) {
            o.encodeBooleanElement(descriptor, 11, needsPin);
         }
         if (o.shouldEncodeElementDefault(descriptor, 12) || reloads) {
            o.encodeBooleanElement(descriptor, 12, reloads);
         }
         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Untyped bridge for the KSerializer interface; a value of another class fails the cast
         // with ClassCastException.
         this.serialize(encoder, (tv.solvirio.core.remote.WireSettingRow)value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return tv.solvirio.core.remote.WireSettingRow.$serializer.INSTANCE;
      }
   }
}
