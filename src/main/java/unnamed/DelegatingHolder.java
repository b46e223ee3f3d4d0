/*
 * Adapts an ItemAdded into a ListEvent by holding it in a public final field.
 */
package unnamed;

public final class DelegatingHolder implements ListEvent {
    public final ItemAdded delegate;

    public DelegatingHolder(ItemAdded itemAdded) {
        this.delegate = itemAdded;
    }
}
