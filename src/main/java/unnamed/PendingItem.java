/*
 * Named record holding mutable startUs and endUs values and an isActive flag.
 */
package unnamed;

public final class PendingItem {
    public final String name;
    public long endUs;
    public boolean isActive;
    public long startUs;

    public PendingItem(String name) {
        this.name = name;
    }
}
