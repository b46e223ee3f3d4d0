/*
 * Value pairing a TuningMode feature with an enabled flag.
 */
package unnamed;

public final class SmartFeatureState {
    public final TuningMode feature;
    public final boolean enabled;

    public SmartFeatureState(TuningMode feature, boolean enabled) {
        this.feature = feature;
        this.enabled = enabled;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SmartFeatureState)) return false;
        SmartFeatureState o = (SmartFeatureState) other;
        return this.feature == o.feature
                && this.enabled == o.enabled;
    }

    /**
     * The hash also mixes in Entitlement.GRANTED's hash and toString always prints that
     * entitlement, while equals compares only feature and enabled; equal instances still hash
     * alike because the added term is the same for all.
     */
    public final int hashCode() {
        return (Entitlement.GRANTED.hashCode() + (this.feature.hashCode() * 31)) * 31
                + (this.enabled ? 1231 : 1237);
    }

    public final String toString() {
        return "SmartFeatureState(feature=" + this.feature
                + ", entitlement=" + Entitlement.GRANTED
                + ", enabled=" + this.enabled + ")";
    }
}
