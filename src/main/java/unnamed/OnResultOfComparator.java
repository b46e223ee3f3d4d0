/*
 * Comparator that orders two objects by the keys the extractor derives from them, comparing those
 * keys with the wrapped comparator.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class OnResultOfComparator extends ComparatorBase implements Serializable {

    public final ValueMapper3 keyExtractor;
    public final ComparatorBase comparator;

    public OnResultOfComparator(final ValueMapper3 function, final ComparatorBase comparator) {
        super(0);
        this.keyExtractor = function;
        this.comparator = comparator;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        // The extractor runs once per argument on each call. For example, with a length extractor
        // and a natural-order comparator, "ab" against "abc" compares 2 with 3 and gives a
        // negative result.
        return this.comparator.compare(this.keyExtractor.apply(o), this.keyExtractor.apply(o2));
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OnResultOfComparator)) {
            return false;
        }
        final OnResultOfComparator other = (OnResultOfComparator)o;
        // Equality needs both the extractor and the comparator to be equal. hashCode hashes the
        // same pair, so the two methods stay consistent.
        return this.keyExtractor.equals(other.keyExtractor) && this.comparator.equals(other.comparator);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.keyExtractor, this.comparator });
    }

    @Override
    public final String toString() {
        return this.comparator + ".onResultOf(" + this.keyExtractor + ")";
    }
}
