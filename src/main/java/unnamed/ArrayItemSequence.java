package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/** A sequence over a source's items; kind 0 (the one built) reads an array in order. */
public final class ArrayItemSequence implements ItemSequence {
    public final int kind;
    public final Object source;

    public ArrayItemSequence(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList((Object[]) source).iterator();
    }
}
