/*
 * Iterates a list and maps each element to its grouping key, with kind choosing how: kind 1 reads
 * the groupKey of a ChannelItem's entry's channel, and kind 0 or any other value reads
 * Episode.groupKey.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class KindedIterable implements ValueIterable {
    public final int kind;
    public final List items;

    public KindedIterable(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object mapValue(Object obj) {
        // Elements must match the kind's type, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
            default:
                return ((Episode) obj).groupKey;
            case 1:
                return ((ChannelItem) obj).entry.channel.groupKey;
        }
    }

    @Override
    public final Iterator iterator() {
        // Both branches return the same list iterator; kind matters only to mapValue.
        switch (this.kind) {
            case 0:
            default:
                Iterable iterable = this.items;
                return iterable.iterator();
            case 1:
                Iterable iterable2 = this.items;
                return iterable2.iterator();
        }
    }
}
