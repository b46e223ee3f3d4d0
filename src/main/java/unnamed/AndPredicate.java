/*
 * Combines a list of Predicate2 instances with logical AND, so an empty list accepts every input.
 * Equality and hashing follow the list, and toString prints the same Predicates.and(...) form.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Predicate2, Serializable {
    /**
     * Stored as passed in, with no copy made here, so changes to that list change later results.
     */
    public final List predicates;

    public AndPredicate(List list) {
        this.predicates = list;
    }

    @Override
    public final boolean apply(Object obj) {
        // Tested in list order; predicates after the first one that returns false are not called.
        for (int i = 0; i < this.predicates.size(); i++) {
            if (!((Predicate2) this.predicates.get(i)).apply(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AndPredicate)) {
            return false;
        }
        return this.predicates.equals(((AndPredicate) obj).predicates);
    }

    @Override
    public final int hashCode() {
        // A fixed constant is added to the list's hash, so equal lists still give equal hashes, as
        // equals requires.
        return this.predicates.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Predicates.and(");
        List list = this.predicates;
        Iterator it = list.iterator();
        // Commas go only between elements, so predicates p and q print as Predicates.and(p,q).
        boolean first = true;
        while (it.hasNext()) {
            Object next = it.next();
            if (!first) {
                sb.append(',');
            }
            sb.append(next);
            first = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
