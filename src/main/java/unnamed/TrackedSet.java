/*
 * A Set view whose removeAll also lowers the owner's count m by however many elements left the
 * backing set i, then calls d().
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class TrackedSet extends u1 implements Set {
    public final dw1 owner;

    public TrackedSet(dw1 map, Object object, Set set) {
        super(map, object, set, null);
        this.owner = map;
    }

    @Override
    public final boolean removeAll(Collection<?> c) {
        // An empty argument returns false at once, leaving m unchanged and d() uncalled.
        if (c.isEmpty()) {
            return false;
        }
        int oldSize = this.size();
        boolean modified = d02.U((Set)this.i, c);
        if (modified) {
            // keep the owner's total count in step with the removed elements
            this.owner.m += this.i.size() - oldSize;
            this.d();
        }
        return modified;
    }
}
