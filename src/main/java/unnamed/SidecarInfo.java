/*
 * Immutable value record of a sidecar: countries, whether a filter is active, sources, detail,
 * settings and a message. toString, hashCode and equals all cover the same six fields, so records
 * with equal fields are equal and hash alike. sources and message may be null; hashCode
 * dereferences countries, detail and settings, so those must be non-null.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SidecarInfo {
    public final List countries;
    public final boolean filterActive;
    public final SourceSet sources;
    public final DetailInfo detail;
    public final PlaylistResult2 settings;
    public final String message;

    public SidecarInfo(List countries, boolean filterActive, SourceSet sources, DetailInfo detail, PlaylistResult2 settings, String message) {
        this.countries = countries;
        this.filterActive = filterActive;
        this.sources = sources;
        this.detail = detail;
        this.settings = settings;
        this.message = message;
    }

    @Override
    public final String toString() {
        return "Sidecar(countries=" + this.countries + ", filterActive=" + this.filterActive + ", sources=" + this.sources + ", detail=" + this.detail + ", settings=" + this.settings + ", message=" + this.message + ")";
    }

    @Override
    public final int hashCode() {
        // Booleans hash to 1231 or 1237, as in Boolean.hashCode, and each step multiplies the
        // running value by 31 before adding the next field. Example: empty countries (hash 1) with
        // filterActive true gives (1*31+1231)*31 = 39122 before sources is added.
        int result = (this.countries.hashCode() * 31 + (this.filterActive ? 1231 : 1237)) * 31;
        SourceSet sources = this.sources;
        result = (result + (sources == null ? 0 : sources.hashCode())) * 31;
        result = (this.detail.hashCode() + result) * 31;
        result = (this.settings.hashCode() + result) * 31;
        String message = this.message;
        return result + (message != null ? message.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SidecarInfo)) {
            return false;
        } else {
            SidecarInfo that = (SidecarInfo) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
            // sources or message matches only another null.
            if (!Intrinsics.areEqual(this.countries, that.countries)) {
                return false;
            } else if (this.filterActive != that.filterActive) {
                return false;
            } else if (!Intrinsics.areEqual(this.sources, that.sources)) {
                return false;
            } else if (!Intrinsics.areEqual(this.detail, that.detail)) {
                return false;
            } else if (!Intrinsics.areEqual(this.settings, that.settings)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
