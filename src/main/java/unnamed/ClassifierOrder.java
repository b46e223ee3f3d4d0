package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * The orderings the catalogue classifiers sort their rule tables and results with (split from the
 * merged SortComparator, same kinds): 11 longest name first, 15 and 17 by genre, 22 groups with
 * most tokens first, 24 lookups with the longest list first.
 */
public final class ClassifierOrder implements Comparator {
    public final int kind;

    public ClassifierOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 11: {
                return Integer.valueOf(((String) ((kotlin.Pair) b).getFirst()).length()).compareTo(((String) ((kotlin.Pair) a).getFirst()).length());
            }
            case 15: {
                return Integer.valueOf(((GenreSelector) a).ordinal()).compareTo(((GenreSelector) b).ordinal());
            }
            case 17: {
                return Integer.valueOf(((GenreSelector) ((kotlin.Pair) a).getFirst()).ordinal()).compareTo(((GenreSelector) ((kotlin.Pair) b).getFirst()).ordinal());
            }
            case 22: {
                return Integer.valueOf(((TitleGroup) b).tokens.size()).compareTo(((TitleGroup) a).tokens.size());
            }
            case 24: {
                return Integer.valueOf(((List) ((kotlin.Pair) b).getSecond()).size()).compareTo(((List) ((kotlin.Pair) a).getSecond()).size());
            }
            default: {
                return 0;
            }
        }
    }
}
