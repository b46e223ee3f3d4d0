/*
 * Read-only multimap backed by a d94 map from keys to u32 collections, with a total size fixed
 * when it is built. Lookups, the key set and the views all read through that map. Every mutator
 * throws UnsupportedOperationException, and two internal map and set hooks throw AssertionError if
 * reached.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class w32 extends cp implements io2, Serializable {
    public final transient d94 map;
    /**
     * size is stored rather than counted, so the caller must pass the total number of entries
     * across all keys.
     */
    public final transient int size;

    public w32(d94 map, int size) {
        super(0);
        this.map = map;
        this.size = size;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Collection a() {
        return (m32) super.a();
    }

    @Override
    public Map b() {
        return k_3();
    }

    @Override
    public final Map e() {
        // e and g throw AssertionError instead of building views, so code that reaches them fails
        // at once.
        throw new AssertionError("should never be called");
    }

    @Override
    public final Collection f() {
        return new d42(this);
    }

    @Override
    public final Set g() {
        throw new AssertionError("unreachable");
    }

    @Override
    public final Collection h() {
        return new e42(this);
    }

    @Override
    public final Iterator i() {
        return new b42(this);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Collection values() {
        return (m32) super.values();
    }

    public a42 k_3() {
        return this.map;
    }

    @Override
    public final Set keySet() {
        return this.map.h_3();
    }

    @Override
    public final boolean d(Object obj) {
        // A null argument returns false before the superclass check runs.
        return obj != null && super.d(obj);
    }

    @Override
    public final u32 get(Object obj) {
        // A key with no entry returns y84.l rather than null, so callers always get a collection
        // back.
        u32 values = (u32) this.map.get(obj);
        if (values == null) {
            pl1 ignored = u32.i;
            return y84.l;
        }
        return values;
    }

    @Override
    public final boolean put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }
}
