/*
 * Mutable insertion-ordered map, created empty or as a copy of an ImmutableAttributes map's
 * values.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class Attributes {

    public final LinkedHashMap values;

    public Attributes(ImmutableAttributes map) {
        this.values = new LinkedHashMap(map.values);
    }

    public Attributes() {
        this.values = new LinkedHashMap();
    }
}
