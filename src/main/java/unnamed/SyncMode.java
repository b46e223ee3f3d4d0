/*
 * Exposes one shared DEFAULT instance that passes null and 2 to the superclass.
 */
package unnamed;

public final class SyncMode extends ComposeException {
    public static final SyncMode DEFAULT = new SyncMode(null, 2);

    public SyncMode(String str, int i) {
        super(str, i);
    }
}
