/*
 * Immutable holder of three values: an UpdateAvailability, an optional Long coverage and an
 * optional message. equals compares all three, hashCode combines them in the same order, and
 * toString labels its output GuideSettingsUiState rather than with the class name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GuideSettingsState {
    public final UpdateAvailability preferences;
    public final Long coverage;
    public final String message;

    public GuideSettingsState(UpdateAvailability preferences, Long coverage, String message) {
        super();
        this.preferences = preferences;
        this.coverage = coverage;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GuideSettingsState)) {
            return false;
        } else {
            GuideSettingsState state = (GuideSettingsState)other;
            // areEqual is null-safe, so two null coverages or two null messages count as equal.
            if (!Intrinsics.areEqual(this.preferences, state.preferences)) {
                return false;
            } else if (!Intrinsics.areEqual(this.coverage, state.coverage)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.message, state.message);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Computes (preferences hash × 31 + coverage hash) × 31 + message hash, using 0 for a null
        // coverage or message. preferences is dereferenced directly, so it is expected to be
        // non-null. Example: hashes 1, null and null give (31 + 0) × 31 + 0 = 961.
        int result = this.preferences.hashCode() * 31;
        int messageHash = 0;
        Long coverage = this.coverage;
        int coverageHash;
        if (coverage == null) {
            coverageHash = 0;
        } else {
            coverageHash = coverage.hashCode();
        }

        coverageHash = (result + coverageHash) * 31;
        String message = this.message;
        if (message != null) {
            messageHash = message.hashCode();
        }

        return coverageHash + messageHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GuideSettingsUiState(preferences=");
        builder.append(this.preferences);
        builder.append(", coverage=");
        builder.append(this.coverage);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(")");
        return builder.toString();
    }
}
