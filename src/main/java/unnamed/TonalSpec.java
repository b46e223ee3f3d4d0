/*
 * Provides a spec tied to SpecSources.DEFAULT. createState returns a new SpecState on every call.
 * buildLayout wraps the source's single key/value entry in one group and puts that group in a
 * layout together with an empty list. Every TonalSpec equals every other and hashes to 40, because
 * none of them keeps its own settings. DEFAULT_PATTERN is a list of nine zeros.
 */
package unnamed;

import java.util.List;

public final class TonalSpec implements SpecProvider {
    public static final TonalSpecCompanion Companion = new TonalSpecCompanion();
    public static final List DEFAULT_PATTERN;
    public final SpecSource source;

    static {
        Integer zero = 0;
        DEFAULT_PATTERN = CharUtils.listOf(new Integer[]{zero, zero, zero, zero, zero, zero, zero, zero, zero});
        Integer two = 2;
        Integer one = 1;
        CharUtils.listOf(new Integer[]{two, one, zero, two, one, zero, two, one, zero});
    }

    public TonalSpec() {
        DEFAULT_PATTERN.getClass();
        DefaultSpecSource defaultSource = SpecSources.DEFAULT;
        defaultSource.getClass();
        this.source = defaultSource;
    }

    @Override
    public final SpecState createState() {
        return new SpecState();
    }

    @Override
    public final SpecLayout buildLayout() {
        SpecSource source = this.source;
        // The entry's key and value are read from the source each time, so every call builds a new
        // layout.
        return new SpecLayout(CharUtils.singletonList(new SpecGroup(CharUtils.singletonList(new SpecEntry(source.entryKey(), source.entryValue())))), EmptyList.INSTANCE);
    }

    @Override
    public final SpecSource getSource() {
        return this.source;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TonalSpec;
    }

    @Override
    public final int hashCode() {
        return 40;
    }
}
