package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** The items of source for which predicate answers sendWhen (Kotlin's filter, filterNot and mapNotNull). */
public final class FilteredSequence implements ItemSequence {
    public final ItemSequence source;
    public final boolean sendWhen;
    public final Function1 predicate;

    public FilteredSequence(ItemSequence source, boolean sendWhen, Function1 predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteredIterator(this);
    }
}
