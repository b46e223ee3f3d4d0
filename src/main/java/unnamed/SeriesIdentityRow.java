/*
 * Holds a series' id, name and optional year as an immutable value, with equality, hashing and a
 * readable string form built from all three fields.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class SeriesIdentityRow {
    public final String seriesId;
    public final String seriesName;
    public final Integer seriesYear;

    public SeriesIdentityRow(String str, String str2, Integer num) {
        // id and name must be non-null, because getClass() throws NullPointerException during
        // construction otherwise; year may be null.
        str.getClass();
        str2.getClass();
        this.seriesId = str;
        this.seriesName = str2;
        this.seriesYear = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesIdentityRow)) {
            return false;
        }
        SeriesIdentityRow seriesIdentityRow = (SeriesIdentityRow) obj;
        return UiHelpers.equalsNullable(this.seriesId, seriesIdentityRow.seriesId) && UiHelpers.equalsNullable(this.seriesName, seriesIdentityRow.seriesName) && UiHelpers.equalsNullable(this.seriesYear, seriesIdentityRow.seriesYear);
    }

    @Override
    public final int hashCode() {
        // Combines all three fields with 31-based mixing, where a null year adds 0. Rows that are
        // equal under equals() therefore hash alike.
        int combined = HashHelpers.addStringHash(this.seriesId.hashCode() * 31, 31, this.seriesName);
        Integer num = this.seriesYear;
        return combined + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        // Produces strings such as SeriesIdentityRow(id=s1, name=Alpha, year=null).
        StringBuilder m = LayoutUtils.concatFive("SeriesIdentityRow(id=", this.seriesId, ", name=", this.seriesName, ", year=");
        m.append(this.seriesYear);
        m.append(")");
        return m.toString();
    }
}
