/*
 * Releases one hold on a registry entry when closed. The first close decrements refCount under the
 * registry's lock and removes the entry once the count reaches zero with removal pending. Later
 * closes return at once.
 */
package unnamed;

public final class ScopedReference implements AutoCloseable {
    public final RegistryEntry entry;
    public final ReferenceRegistry owner;
    public boolean closed;

    public ScopedReference(ReferenceRegistry owner, RegistryEntry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    public final void close() {
        // The closed flag keeps a second close from decrementing the count again.
        if (this.closed) return;
        this.closed = true;
        ReferenceRegistry registry = this.owner;
        synchronized (registry.lock) {
            RegistryEntry current = this.entry;
            int remaining = current.refCount - 1;
            current.refCount = remaining;
            // With refCount 1 and removalPending, remaining becomes 0 and the entry is removed.
            // With refCount 2, remaining becomes 1 and the entry stays.
            if (remaining == 0 && current.removalPending) {
                registry.removeEntry(current);
            }
        }
    }
}
