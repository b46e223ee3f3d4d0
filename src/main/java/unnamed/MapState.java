/*
 * Wraps a LinkedHashMap through BaseMap and exposes the inherited entries map as both the getValue
 * result and the invoke result.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapState extends BaseMap implements InputMethodProvider {
    public static final MapStateCompanion Companion = new MapStateCompanion();
    /**
     * Initialized after super(map) returns, so it holds the entries reference as it stood at that
     * point.
     */
    public final Map value = entries;

    public MapState(LinkedHashMap map) {
        super(map);
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object invoke() {
        return this.entries;
    }
}
