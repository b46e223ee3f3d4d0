/*
 * Holds an immutable snapshot of an update's status and converts it to and from
 * kotlinx.serialization formats. The snapshot has a state label, two version strings, a version
 * code, notes, a size, a progress fraction, error text and four flags. A nested serializer
 * singleton maps the twelve fields to element indices 0 to 11, and bit 1<<i of an int mask stands
 * for element i in the copy helper, the defaulting constructors and deserialization. Decoding
 * records which elements arrived, and the seen constructor fills the rest with defaults. Encoding
 * skips fields equal to those same defaults, so omitted fields round-trip unchanged.
 */
package tv.solvirio.core.remote;

import unnamed.LayoutUtils;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class WireUpdate {
    /**
     * Single shared Companion; its serializer() is how callers reach the $serializer singleton.
     */
    public static final Companion Companion = new Companion();
    /**
     * Defaults to "IDLE" when absent from decoded input, just as currentVersion defaults to "".
     */
    public final String state;
    public final String currentVersion;
    /**
     * Nullable, like notes and error; a null hashes as 0 and is left out when encoding.
     */
    public final String version;
    public final int versionCode;
    public final String notes;
    public final long sizeBytes;
    /**
     * Compared with Float.compare in equals and when encoding, so -0.0f differs from the default
     * 0.0f and NaN equals NaN.
     */
    public final float fraction;
    public final String error;
    public final boolean mandatory;
    /**
     * The only field whose absent default is true rather than false, null or zero.
     */
    public final boolean canInstall;
    public final boolean awaitingConfirmation;
    public final boolean configured;

    /**
     * Assigns each field as given with no checks; the mask constructor and copy both end here.
     */
    public WireUpdate(String state, String currentVersion, String version, int versionCode, String notes, long sizeBytes, float fraction, String error, boolean mandatory, boolean canInstall, boolean awaitingConfirmation, boolean configured) {
        this.state = state;
        this.currentVersion = currentVersion;
        this.version = version;
        this.versionCode = versionCode;
        this.notes = notes;
        this.sizeBytes = sizeBytes;
        this.fraction = fraction;
        this.error = error;
        this.mandatory = mandatory;
        this.canInstall = canInstall;
        this.awaitingConfirmation = awaitingConfirmation;
        this.configured = configured;
    }

    // Bits of mask pick the defaults for currentVersion and the last three flags.
    public WireUpdate(int mask, boolean canInstall, boolean awaitingConfirmation, boolean configured) {
        // Example: mask 0 gives currentVersion the fixed string in the code and keeps all three
        // flag arguments; mask 2|512|1024|2048 gives currentVersion "", canInstall true,
        // awaitingConfirmation false and configured false whatever the arguments. state is always
        // "IDLE" and the remaining fields are always null, 0 or false.
        this("IDLE", (mask & 2) != 0 ? "" : "1.0.63", null, 0, null, 0L, 0.0f, null, false, (mask & 512) != 0 ? true : canInstall, (mask & 1024) != 0 ? false : awaitingConfirmation, (mask & 2048) != 0 ? false : configured);
    }

    // Bits of mask choose which arguments are replaced by the values of update.
    public static WireUpdate copy(WireUpdate update, String state, String version, int versionCode, String notes, long sizeBytes, float fraction, String error, boolean mandatory, int mask) {
        // currentVersion, canInstall, awaitingConfirmation and configured always come from update,
        // and state always comes from the argument, so bits 1, 2, 512 and above have no effect
        // here.
        String currentVersion = update.currentVersion;
        // Example: mask 12 (4|8) keeps update's version and versionCode and takes notes, size,
        // fraction, error and mandatory from the arguments; mask 0 takes every one of those from
        // the arguments.
        String newVersion = (mask & 4) != 0 ? update.version : version;
        int newVersionCode = (mask & 8) != 0 ? update.versionCode : versionCode;
        String newNotes = (mask & 16) != 0 ? update.notes : notes;
        long newSizeBytes = (mask & 32) != 0 ? update.sizeBytes : sizeBytes;
        float newFraction = (mask & 64) != 0 ? update.fraction : fraction;
        String newError = (mask & 128) != 0 ? update.error : error;
        boolean newMandatory = (mask & 256) != 0 ? update.mandatory : mandatory;
        return new WireUpdate(state, currentVersion, newVersion, newVersionCode, newNotes, newSizeBytes, newFraction, newError, newMandatory, update.canInstall, update.awaitingConfirmation, update.configured);
    }

    /** {@link #copy} under the name the console's update mapping (UpdateStateSuspendLambda) calls. */
    public static WireUpdate copyWith(WireUpdate update, String state, String version, int versionCode, String notes, long sizeBytes, float fraction, String error, boolean mandatory, int mask) {
        return copy(update, state, version, versionCode, notes, sizeBytes, fraction, error, mandatory, mask);
    }

    @Override
    public final String toString() {
        // Builds the Name(field=value, ...) form: the opening pieces come from
        // LayoutUtils.concatFive, and each later field is appended in declaration order, with
        // later null fields printed as "null".
        StringBuilder builder = LayoutUtils.concatFive("WireUpdate(state=", this.state, ", currentVersion=", this.currentVersion, ", version=");
        builder.append(this.version);
        builder.append(", versionCode=");
        builder.append(this.versionCode);
        builder.append(", notes=");
        builder.append(this.notes);
        builder.append(", sizeBytes=");
        builder.append(this.sizeBytes);
        builder.append(", fraction=");
        builder.append(this.fraction);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", mandatory=");
        builder.append(this.mandatory);
        builder.append(", canInstall=");
        builder.append(this.canInstall);
        builder.append(", awaitingConfirmation=");
        builder.append(this.awaitingConfirmation);
        builder.append(", configured=");
        builder.append(this.configured);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Folds all twelve fields in declaration order with multiplier 31. state and
        // currentVersion are dereferenced directly, so both must be non-null, while a null
        // version, notes or error contributes 0.
        int result = (this.state.hashCode() * 31 + this.currentVersion.hashCode()) * 31;
        String version = this.version;
        result = ((result + (version == null ? 0 : version.hashCode())) * 31 + this.versionCode) * 31;
        String notes = this.notes;
        result = (result + (notes == null ? 0 : notes.hashCode())) * 31;
        long sizeBytes = this.sizeBytes;
        // sizeBytes is reduced to an int as (int)(v ^ v >>> 32), the same as Long.hashCode. The
        // fraction is then mixed in by LayoutUtils.hashFloat with the running result and
        // multiplier 31.
        result = LayoutUtils.hashFloat(this.fraction, (result + (int) (sizeBytes ^ sizeBytes >>> 32)) * 31, 31);
        String error = this.error;
        // Booleans contribute 1231 for true and 1237 for false, matching Boolean.hashCode.
        return ((((result + (error != null ? error.hashCode() : 0)) * 31 + (this.mandatory ? 1231 : 1237)) * 31 + (this.canInstall ? 1231 : 1237)) * 31 + (this.awaitingConfirmation ? 1231 : 1237)) * 31 + (this.configured ? 1231 : 1237);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WireUpdate)) {
            return false;
        }
        WireUpdate wireUpdate = (WireUpdate) other;
        // Intrinsics.areEqual is null-safe, so two null versions, notes or errors count as equal;
        // the check stops at the first differing field in declaration order.
        return Intrinsics.areEqual(this.state, wireUpdate.state) && Intrinsics.areEqual(this.currentVersion, wireUpdate.currentVersion) && Intrinsics.areEqual(this.version, wireUpdate.version) && this.versionCode == wireUpdate.versionCode && Intrinsics.areEqual(this.notes, wireUpdate.notes) && this.sizeBytes == wireUpdate.sizeBytes && Float.compare(this.fraction, wireUpdate.fraction) == 0 && Intrinsics.areEqual(this.error, wireUpdate.error) && this.mandatory == wireUpdate.mandatory && this.canInstall == wireUpdate.canInstall && this.awaitingConfirmation == wireUpdate.awaitingConfirmation && this.configured == wireUpdate.configured;
    }

    public static final class Companion {
        /**
         * Returns the one shared $serializer instance instead of creating one per call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by deserialization: bits of seen mark the fields that were present, the others take their defaults.
    public WireUpdate(int seen, String state, String currentVersion, String version, int versionCode, String notes, long sizeBytes, float fraction, String error, boolean mandatory, boolean canInstall, boolean awaitingConfirmation, boolean configured) {
        // Missing elements get these defaults: state "IDLE", currentVersion "", canInstall true,
        // and null, 0 or false for the rest. For example, seen = 1 (only state read) ignores the
        // null currentVersion placeholder from deserialize and stores "".
        if ((seen & 1) == 0) {
            this.state = "IDLE";
        } else {
            this.state = state;
        }
        if ((seen & 2) == 0) {
            this.currentVersion = "";
        } else {
            this.currentVersion = currentVersion;
        }
        if ((seen & 4) == 0) {
            this.version = null;
        } else {
            this.version = version;
        }
        if ((seen & 8) == 0) {
            this.versionCode = 0;
        } else {
            this.versionCode = versionCode;
        }
        if ((seen & 16) == 0) {
            this.notes = null;
        } else {
            this.notes = notes;
        }
        if ((seen & 32) == 0) {
            this.sizeBytes = 0L;
        } else {
            this.sizeBytes = sizeBytes;
        }
        if ((seen & 64) == 0) {
            this.fraction = 0.0f;
        } else {
            this.fraction = fraction;
        }
        if ((seen & 128) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        if ((seen & 256) == 0) {
            this.mandatory = false;
        } else {
            this.mandatory = mandatory;
        }
        // Because of this branch, the false placeholder deserialize holds for canInstall never
        // survives when element 9 was absent.
        if ((seen & 512) == 0) {
            this.canInstall = true;
        } else {
            this.canInstall = canInstall;
        }
        if ((seen & 1024) == 0) {
            this.awaitingConfirmation = false;
        } else {
            this.awaitingConfirmation = awaitingConfirmation;
        }
        if ((seen & 2048) == 0) {
            this.configured = false;
        } else {
            this.configured = configured;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        /**
         * Static initializers run in textual order, so this instance exists before the static
         * block below passes it to the descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // WireUpdate has no type parameters, so there are no parameter serializers to report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // Adds twelve elements in field order, each with optional set to true, so input may
            // omit any key and the seen constructor supplies that key's default.
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireUpdate", INSTANCE, 12);
            generatedSerialDescriptor.addElement("state", true);
            generatedSerialDescriptor.addElement("currentVersion", true);
            generatedSerialDescriptor.addElement("version", true);
            generatedSerialDescriptor.addElement("versionCode", true);
            generatedSerialDescriptor.addElement("notes", true);
            generatedSerialDescriptor.addElement("sizeBytes", true);
            generatedSerialDescriptor.addElement("fraction", true);
            generatedSerialDescriptor.addElement("error", true);
            generatedSerialDescriptor.addElement("mandatory", true);
            generatedSerialDescriptor.addElement("canInstall", true);
            generatedSerialDescriptor.addElement("awaitingConfirmation", true);
            generatedSerialDescriptor.addElement("configured", true);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Indices 2, 4 and 7 are wrapped as nullable because version, notes and error may be
            // null; these are the same three that deserialize reads with
            // decodeNullableSerializableElement.
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), LongSerializer.INSTANCE, FloatSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final WireUpdate deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            int seen = 0;
            String state;
            String currentVersion;
            String version;
            int versionCode;
            String notes;
            long sizeBytes;
            float fraction;
            String error = null;
            boolean mandatory;
            boolean canInstall;
            boolean awaitingConfirmation;
            boolean configured;
            // decodeSequentially is true only for formats that promise every element in index
            // order, so all twelve are read directly. seen becomes 4095 (2^12 - 1, every bit set),
            // and no defaults are applied.
            if (compositeDecoder.decodeSequentially()) {
                state = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                currentVersion = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                version = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
                versionCode = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                notes = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
                sizeBytes = compositeDecoder.decodeLongElement(serialDescriptor, 5);
                fraction = compositeDecoder.decodeFloatElement(serialDescriptor, 6);
                error = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, null);
                mandatory = compositeDecoder.decodeBooleanElement(serialDescriptor, 8);
                canInstall = compositeDecoder.decodeBooleanElement(serialDescriptor, 9);
                awaitingConfirmation = compositeDecoder.decodeBooleanElement(serialDescriptor, 10);
                configured = compositeDecoder.decodeBooleanElement(serialDescriptor, 11);
                seen = 4095;
            } else {
                // These are placeholders only: an element that is never read keeps its bit clear
                // in seen, and the constructor replaces the placeholder with the real default.
                state = null;
                currentVersion = null;
                version = null;
                versionCode = 0;
                notes = null;
                sizeBytes = 0L;
                fraction = 0.0f;
                mandatory = false;
                canInstall = false;
                awaitingConfirmation = false;
                configured = false;
                boolean reading = true;
                while (reading) {
                    // Elements may arrive in any order. -1 (CompositeDecoder.DECODE_DONE) ends the
                    // loop, and any other index outside 0..11 throws UnknownFieldException. A
                    // repeated key overwrites the earlier value and leaves its bit set.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            state = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            // Bit 1<<index marks the element as present; for example, input
                            // holding only state and fraction ends with seen = 1|64 = 65.
                            seen |= 1;
                            break;
                        case 1:
                            currentVersion = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            // The value read so far is passed as the previous value, which the
                            // decoder may use when a key repeats.
                            version = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, version);
                            seen |= 4;
                            break;
                        case 3:
                            versionCode = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                            seen |= 8;
                            break;
                        case 4:
                            notes = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, notes);
                            seen |= 16;
                            break;
                        case 5:
                            sizeBytes = compositeDecoder.decodeLongElement(serialDescriptor, 5);
                            seen |= 32;
                            break;
                        case 6:
                            fraction = compositeDecoder.decodeFloatElement(serialDescriptor, 6);
                            seen |= 64;
                            break;
                        case 7:
                            error = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, error);
                            seen |= 128;
                            break;
                        case 8:
                            mandatory = compositeDecoder.decodeBooleanElement(serialDescriptor, 8);
                            seen |= 256;
                            break;
                        case 9:
                            canInstall = compositeDecoder.decodeBooleanElement(serialDescriptor, 9);
                            seen |= 512;
                            break;
                        case 10:
                            awaitingConfirmation = compositeDecoder.decodeBooleanElement(serialDescriptor, 10);
                            seen |= 1024;
                            break;
                        case 11:
                            configured = compositeDecoder.decodeBooleanElement(serialDescriptor, 11);
                            seen |= 2048;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the result is built, and the result then goes through
            // the seen constructor, which applies defaults for absent elements.
            compositeDecoder.endStructure(serialDescriptor);
            return new WireUpdate(seen, state, currentVersion, version, versionCode, notes, sizeBytes, fraction, error, mandatory, canInstall, awaitingConfirmation, configured);
        }

        public final void serialize(Encoder encoder, WireUpdate value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            CompositeEncoder output = compositeEncoder;
            // state is written unconditionally, even when it equals its "IDLE" default.
            output.encodeStringElement(serialDescriptor, 0, value.state);
            // Every later field except canInstall is skipped when it equals the default the seen
            // constructor would restore, unless shouldEncodeElementDefault asks for defaults (as
            // Json with encodeDefaults does). A skipped field therefore decodes back to the same
            // value.
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.currentVersion, "")) {
                output.encodeStringElement(serialDescriptor, 1, value.currentVersion);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.version != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.version);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.versionCode != 0) {
                output.encodeIntElement(serialDescriptor, 3, value.versionCode);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || value.notes != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.notes);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || value.sizeBytes != 0L) {
                output.encodeLongElement(serialDescriptor, 5, value.sizeBytes);
            }
            // Float.compare treats -0.0f as different from 0.0f, so a negative-zero fraction is
            // written rather than skipped.
            if (output.shouldEncodeElementDefault(serialDescriptor, 6) || Float.compare(value.fraction, 0.0f) != 0) {
                output.encodeFloatElement(serialDescriptor, 6, value.fraction);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 7) || value.error != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, value.error);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 8) || value.mandatory) {
                output.encodeBooleanElement(serialDescriptor, 8, value.mandatory);
            }
            // canInstall is always written whatever its value, so output produced here never
            // relies on its true default when read back.
            output.encodeBooleanElement(serialDescriptor, 9, value.canInstall);
            if (output.shouldEncodeElementDefault(serialDescriptor, 10) || value.awaitingConfirmation) {
                output.encodeBooleanElement(serialDescriptor, 10, value.awaitingConfirmation);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 11) || value.configured) {
                output.encodeBooleanElement(serialDescriptor, 11, value.configured);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (WireUpdate) value);
        }
    }
}
