/*
 * Wraps an ActionItem id; equality and hashing come from the id alone, so wrappers of equal ids
 * behave as the same key.
 */
package unnamed;

public final class WorkIdWrapper extends IdentifiedItem {

    public final ActionItem id;

    public WorkIdWrapper(ActionItem id) {
        this.id = id;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WorkIdWrapper) && this.id.equals(((WorkIdWrapper) obj).id);
    }

    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final ActionItem getId() {
        return this.id;
    }
}
