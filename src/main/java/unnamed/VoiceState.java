/*
 * Immutable voice-input state holding a phase, a transcript, an input level and an optional error,
 * with value equality. The four-argument constructor requires a non-null phase and transcript. The
 * mask constructor and copy follow the Kotlin default-argument pattern, where a set bit means use
 * the default or current value instead of the argument.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class VoiceState {
    public final VoicePhase phase;
    public final float level;
    public final String error;
    public final String transcript;

    public VoiceState(VoicePhase voicePhase, String str, String str2, int i) {
        // Bit 1 defaults phase to Idle, bit 2 gives an empty transcript and bit 8 a null error.
        // Level is always 0, and bit 4 is not read. For example, mask 11 yields Idle, an empty
        // transcript, level 0 and no error.
        this((i & 1) != 0 ? VoicePhase.Idle : voicePhase, (i & 2) != 0 ? "" : str, 0.0f, (i & 8) != 0 ? null : str2);
    }

    /**
     * Bits 1, 2 and 4 keep the current phase, transcript and level; the error is always carried
     * over.
     */
    public static VoiceState copy(VoiceState voiceState, VoicePhase voicePhase, String str, float f, int i) {
        if ((i & 1) != 0) {
            voicePhase = voiceState.phase;
        }
        if ((i & 2) != 0) {
            str = voiceState.transcript;
        }
        float level = (i & 4) != 0 ? voiceState.level : f;
        String error = voiceState.error;
        return new VoiceState(voicePhase, str, level, error);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceState)) {
            return false;
        }
        VoiceState voiceState = (VoiceState) obj;
        return this.phase == voiceState.phase && UiHelpers.equalsNullable(this.transcript, voiceState.transcript) && Float.compare(this.level, voiceState.level) == 0 && UiHelpers.equalsNullable(this.error, voiceState.error);
    }

    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31; a null error adds 0.
        int intValue = DatabaseOpsKt.hashWithString(this.phase.hashCode() * 31, 31, this.transcript);
        int combined = (Float.hashCode(this.level) + intValue) * 31;
        String str = this.error;
        return combined + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "VoiceState(phase=" + this.phase + ", transcript=" + this.transcript + ", level=" + this.level + ", error=" + this.error + ")";
    }

    public VoiceState(VoicePhase voicePhase, String str, float f, String str2) {
        // The getClass calls throw NullPointerException on a null phase or transcript.
        voicePhase.getClass();
        str.getClass();
        this.phase = voicePhase;
        this.transcript = str;
        this.level = f;
        this.error = str2;
    }
}
