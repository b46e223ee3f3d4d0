/*
 * Shared map entry template with string keys and message values that default to MapValueMessage's
 * default instance.
 */
package unnamed;

public abstract class MapEntryDefaults {

    public static final MapEntryLite defaultEntry;

    static {
        defaultEntry = new MapEntryLite(WireFieldType.STRING, WireFieldType.MESSAGE, MapValueMessage.getDefaultInstance());
    }

}
