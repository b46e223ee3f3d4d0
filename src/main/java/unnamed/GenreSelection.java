/*
 * Value type holding the offered list and the selected GenreSelector; equality, hashing and the
 * text form are built from both fields.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class GenreSelection {

    public final List offered;
    public final GenreSelector selected;

    public GenreSelection(final List offered, final GenreSelector selected) {
        // offered must not be null, but selected may be.
        offered.getClass();
        this.offered = offered;
        this.selected = selected;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenreSelection)) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.offered, ((GenreSelection)other).offered)) {
            return false;
        }
        // selected is compared with ==, by reference, and not through equals.
        return this.selected == ((GenreSelection)other).selected;
    }

    @Override
    public final int hashCode() {
        // Example: an offered list hashing to 10 with a null selection gives 31 * 10 + 0 = 310.
        return 31 * this.offered.hashCode() + (this.selected == null ? 0 : this.selected.hashCode());
    }

    @Override
    public final String toString() {
        return "GenreSelection(offered=" + this.offered + ", selected=" + this.selected + ")";
    }
}
