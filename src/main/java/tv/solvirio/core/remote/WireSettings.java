/*
 * Wraps the top-level list of settings groups, together with its kotlinx.serialization serializer.
 * The only element, groups, is optional: deserialize records in bit 0 of seen whether it appeared.
 * The seen constructor then substitutes EmptyList when it did not. Group elements pass through a
 * list serializer over WireSettingsGroup's serializer, which is created lazily and kept in
 * $childSerializers.
 */
package tv.solvirio.core.remote;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.UnknownFieldException;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.DeserializationStrategy;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;

import kotlin.jvm.internal.Intrinsics;
@Serializable
public final class WireSettings {
   public static final tv.solvirio.core.remote.WireSettings.Companion Companion = new tv.solvirio.core.remote.WireSettings.Companion();
   /**
    * A single slot, for element 0 (groups).
    */
   public static final Lazy[] $childSerializers;
   public final List groups;

   static {
      Function0 groupsFactory = () -> BuiltinSerializersKt.ListSerializer(WireSettingsGroup.$serializer.INSTANCE);
      // Built on the first getValue, not when the class loads; PUBLICATION lets concurrent first
      // reads each build a serializer, but only one result is kept.
      $childSerializers = new Lazy[]{kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, groupsFactory)};
   }

   // seen has one bit per field that the decoder found
   public WireSettings(int seen, List groups) {
      // Bit 0 is the only bit, and no element is required, so this constructor never throws.
      // Example: seen = 0 stores EmptyList, and seen = 1 keeps the decoded list unchanged.
      if ((seen & 1) == 0) {
         this.groups = EmptyList.INSTANCE;
         return;
      }
      this.groups = groups;
   }

   public WireSettings(List groups) {
      // Stores groups as given; the EmptyList default applies only in the seen constructor.
      this.groups = groups;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof tv.solvirio.core.remote.WireSettings)) {
         return false;
      } else {
         tv.solvirio.core.remote.WireSettings settings = (tv.solvirio.core.remote.WireSettings)other;
         // Delegates to List.equals through the null-safe areEqual, so equality also depends on
         // the group elements' own equals.
         if (!Intrinsics.areEqual(this.groups, settings.groups)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the list's own hash, which stays consistent with the list equality used in equals.
      return this.groups.hashCode();
   }

   @Override
   public final String toString() {
      // With the default empty list this prints WireSettings(groups=[]).
      return "WireSettings(groups=" + this.groups + ")";
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final tv.solvirio.core.remote.WireSettings.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      static {
         tv.solvirio.core.remote.WireSettings.$serializer serializer = new tv.solvirio.core.remote.WireSettings.$serializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireSettings", serializer, 1);
         // true makes groups optional, which is why input without it is accepted and defaulted
         // instead of rejected.
         generated.addElement("groups", true);
         descriptor = generated;
      }

      @Override
      public final KSerializer[] childSerializers() {
         return new KSerializer[]{(KSerializer)tv.solvirio.core.remote.WireSettings.$childSerializers[0].getValue()};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public final tv.solvirio.core.remote.WireSettings deserialize(Decoder decoder) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeDecoder dec = decoder.beginStructure(descriptor);
         Lazy[] serializers = tv.solvirio.core.remote.WireSettings.$childSerializers;
         boolean sequential = dec.decodeSequentially();
         // Starts at 1 because the sequential path always reads groups; the other path resets it
         // to 0 and sets bit 0 only when groups actually appears.
         int seen = 1;
         List groups;
         if (sequential) {
            groups = (List)dec.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)serializers[0].getValue(), null);
         } else {
            boolean reading = true;
            seen = 0;
            groups = null;

            while(reading) {
               // A return of -1 ends the loop, and any index other than 0 throws
               // UnknownFieldException; a repeated groups element is decoded with the earlier list
               // passed in as the previous value.
               int idx = dec.decodeElementIndex(descriptor);
               switch (idx) {
                  case -1:
                     reading = false;
                     break;
                  case 0:
                     groups = (List)dec.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)serializers[0].getValue(), groups);
                     seen |= 1;
                     break;
                  default:
                     throw new UnknownFieldException(idx);
               }
            }
         }

         dec.endStructure(descriptor);
         // The structure is closed first; the seen constructor then applies the empty-list
         // default.
         return new tv.solvirio.core.remote.WireSettings(seen, groups);
      }

      public final void serialize(Encoder encoder, tv.solvirio.core.remote.WireSettings value) {
         List groups = value.groups;
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeEncoder output = encoder.beginStructure(descriptor);
         Lazy[] serializers = tv.solvirio.core.remote.WireSettings.$childSerializers;
         // groups is skipped when it equals EmptyList.h, unless output.shouldEncodeElement(descriptor) holds. On
         // read, the absent field becomes that same empty list.
         if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(groups, EmptyList.INSTANCE)) {
            // The lazy list serializer is resolved only when groups is actually written.
            SerializationStrategy strategy = (SerializationStrategy)serializers[0].getValue();
            output.encodeSerializableElement(descriptor, 0, strategy, groups);
         }
         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Untyped bridge for the KSerializer interface; a value of another class fails the cast
         // with ClassCastException.
         this.serialize(encoder, (tv.solvirio.core.remote.WireSettings)value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return tv.solvirio.core.remote.WireSettings.$serializer.INSTANCE;
      }
   }
}
