package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class Inputs {
    public final long profileId;
    public final boolean includeAdult;
    public final LanguageFilter language;

    public Inputs(long j, boolean z, LanguageFilter languageFilter) {
        languageFilter.getClass();
        this.profileId = j;
        this.includeAdult = z;
        this.language = languageFilter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Inputs)) {
            return false;
        }
        Inputs inputs = (Inputs) obj;
        return this.profileId == inputs.profileId
                && this.includeAdult == inputs.includeAdult
                && UiHelpers.equalsNullable(this.language, inputs.language);
    }

    @Override
    public final int hashCode() {
        long j = this.profileId;
        return this.language.selected.hashCode() + ((((((int) (j ^ (j >>> 32))) * 31) + (this.includeAdult ? 1231 : 1237)) * 31));
    }

    @Override
    public final String toString() {
        return "Inputs(profileId=" + this.profileId + ", includeAdult=" + this.includeAdult + ", language=" + this.language + ")";
    }
}
