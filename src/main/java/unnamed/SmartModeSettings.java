/*
 * Holds a master switch and a list of per-feature states, and derives the count of enabled
 * features and a one-line summary. The default has no features and the switch on.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class SmartModeSettings {
    public final boolean enabled;
    public final List features;

    public SmartModeSettings(List features, boolean enabled) {
        this.enabled = enabled;
        this.features = features;
    }

    public SmartModeSettings() {
        this(EmptyList.INSTANCE, true);
    }

    /**
     * Counts only while the master switch is on, so it returns 0 when the switch is off. Each
     * SmartFeatureState with enabled set adds one, and a count that wraps below zero triggers
     * throwCountOverflow.
     */
    public final int countEnabledFeatures() {
        int count = 0;
        List features = this.features;
        if (features != null && features.isEmpty()) {
            return 0;
        }
        for (SmartFeatureState config : (List<SmartFeatureState>) features) {
            if (this.enabled && config.enabled && ++count < 0) {
                CountChecks.throwCountOverflow();
                throw null;
            }
        }
        return count;
    }

    public final String getSummary() {
        if (!this.enabled) {
            return "Off — playlists are shown exactly as they arrive";
        }
        int count = this.countEnabledFeatures();
        List features = this.features;
        // With the switch on, an empty list gives count 0, equal to size 0, so it reads "All 0
        // on"; three of five enabled features read "3 of 5 on".
        if (count == features.size()) {
            return "All " + features.size() + " on";
        }
        if (this.countEnabledFeatures() == 0) {
            return "On, but every individual feature is switched off";
        }
        return this.countEnabledFeatures() + " of " + features.size() + " on";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmartModeSettings)) {
            return false;
        }
        SmartModeSettings settings = (SmartModeSettings) other;
        if (this.enabled != settings.enabled) {
            return false;
        }
        return Intrinsics.areEqual(this.features, settings.features);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int result = (this.enabled ? 1231 : 1237) * 31;
        return this.features.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SmartMode(enabled=" + this.enabled + ", features=" + this.features + ")";
    }
}
