/*
 * Compares elements using the rule chosen by kind at construction time. Each case casts both
 * arguments to the type that rule expects, so giving it other types throws ClassCastException. The
 * descending rules work by comparing b against a. Any kind without a case returns 0, which makes
 * all elements equal.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.Pair;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            // Kinds 0 to 9, 12 to 14, 20, 21, 23 and 25 to 28 stand in SortComparatorParked.java (out of the build).
            case 10: {
                String s1 = (String) a;
                String s2 = (String) b;
                s1.getClass();
                s2.getClass();
                int len = Math.min(s1.length(), s2.length());
                int index = 4;
                while (index < len) {
                    char c1 = s1.charAt(index);
                    char c2 = s2.charAt(index);
                    if (c1 == c2) {
                        index++;
                        continue;
                    }
                    return UiHelpers.compareInts(c1, c2) >= 0 ? 1 : -1;
                }
                int d1 = s1.length();
                int d2 = s2.length();
                if (d1 == d2) {
                    return 0;
                }
                return d1 >= d2 ? 1 : -1;
            }
            case 11: {
                // Pairs whose first string is longer come first.
                return Integer.valueOf(((String) ((Pair) b).getFirst()).length()).compareTo(((String) ((Pair) a).getFirst()).length());
            }
            case 15: {
                // Kinds 15 and 16 both sort in ascending order of the enum ordinal.
                return Integer.valueOf(((GenreSelector) a).ordinal()).compareTo(((GenreSelector) b).ordinal());
            }
            case 16: {
                return Integer.valueOf(((GenreSelector) a).ordinal()).compareTo(((GenreSelector) b).ordinal());
            }
            case 17: {
                return Integer.valueOf(((GenreSelector) ((Pair) a).getFirst()).ordinal()).compareTo(((GenreSelector) ((Pair) b).getFirst()).ordinal());
            }
            case 18: {
                // Higher ratings come first, and a null rating counts as 0.
                Float rightRating = ((ContentSummary) b).rating;
                float rightValue = rightRating != null ? rightRating.floatValue() : 0.0f;
                Float leftRating = ((ContentSummary) a).rating;
                float leftValue = leftRating != null ? leftRating.floatValue() : 0.0f;
                return Float.valueOf(rightValue).compareTo(Float.valueOf(leftValue));
            }
            case 19: {
                // The most recent updatedAt comes first.
                return Long.valueOf(((WatchProgress) b).updatedAt).compareTo(((WatchProgress) a).updatedAt);
            }
            case 22: {
                // Groups with more items come first.
                return Integer.valueOf(((TitleGroup) b).items.size()).compareTo(((TitleGroup) a).items.size());
            }
            case 24: {
                // Pairs whose second list is larger come first.
                return Integer.valueOf(((List) ((Pair) b).getSecond()).size()).compareTo(((List) ((Pair) a).getSecond()).size());
            }
            default: {
                return Integer.valueOf(2).compareTo(2);
            }
        }
    }
}
