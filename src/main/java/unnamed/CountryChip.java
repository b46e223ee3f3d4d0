/*
 * Immutable value for one country chip (code, label, flag, channel count and selection flag), with
 * equality, hashing and text form built over all five fields.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class CountryChip {
    public final String code;
    public final String label;
    public final String flag;
    public final int channelCount;
    public final boolean isSelected;

    public CountryChip(int channelCount, boolean isSelected, String code, String label, String flag) {
        // getClass() throws NullPointerException on a null code; label and flag get no such check
        // here.
        code.getClass();
        this.code = code;
        this.label = label;
        this.flag = flag;
        this.channelCount = channelCount;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryChip)) {
            return false;
        }
        CountryChip countryChip = (CountryChip) obj;
        // Selection takes part in equality, so the same country selected and unselected gives two
        // unequal chips.
        return Intrinsics.areEqual(this.code, countryChip.code) && this.label.equals(countryChip.label) && this.flag.equals(countryChip.flag) && this.channelCount == countryChip.channelCount && this.isSelected == countryChip.isSelected;
    }

    @Override
    public final int hashCode() {
        // Each field joins with multiplier 31, and the boolean adds 1231 for true or 1237 for
        // false, the same values Boolean.hashCode uses, so equal chips hash equally.
        return ((DatabaseOpsKt.hashWithString(DatabaseOpsKt.hashWithString(this.code.hashCode() * 31, 31, this.label), 31, this.flag) + this.channelCount) * 31) + (true != this.isSelected ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CountryChip(code=");
        sb.append(this.code);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", flag=");
        sb.append(this.flag);
        sb.append(", channelCount=");
        sb.append(this.channelCount);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(")");
        return sb.toString();
    }
}
