/*
 * Supplies a new, empty ArrayList with initial capacity 2 on every call to get.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements Provider, Serializable {
    @Override // unnamed.Provider
    public final Object get() {
        return new ArrayList(2);
    }
}
