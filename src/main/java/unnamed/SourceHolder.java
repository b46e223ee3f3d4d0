/*
 * Holds a single StateChange reference in its source field.
 */
package unnamed;

public final class SourceHolder {
    public final StateChange source;

    public SourceHolder(StateChange source) {
        this.source = source;
    }
}
