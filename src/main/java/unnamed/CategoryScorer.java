/*
 * Ranks home-screen rows by how heavily a user's habits favour the content kinds behind each row
 * id. The weights come from the HabitState passed in, summed over the kinds mapped to that row.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CategoryScorer {

    /**
     * Insertion-ordered set of the default kinds plus MOVIES and SERIES, used for the "on-now"
     * row.
     */
    public static final LinkedHashSet ON_NOW_CATEGORIES = SetOps.plus(SetOps.plus(ListOps.toMutableSet(CategoryKind.defaultKinds), CategoryKind.MOVIES), CategoryKind.SERIES);

    public static final CategoryScorer INSTANCE = new CategoryScorer();

    public static int rowScore(String rowId, HabitState habitState) {
        // The "continue" row always outranks every other row.
        if (UiHelpers.equalsNullable(rowId, "continue")) {
            return Integer.MAX_VALUE;
        }
        // Calling getClass makes a null id fail here with a NullPointerException before the equals
        // checks below.
        rowId.getClass();
        Set kinds;
        if (rowId.equals("on-now")) {
            kinds = ON_NOW_CATEGORIES;
        } else if (!rowId.equals("new-movies") && !rowId.equals("top-movies") && !StringMatcher.startsWith(rowId, "genre-", false)) {
            if (!rowId.equals("new-series") && !rowId.equals("top-series")) {
                kinds = null;
            } else {
                kinds = AppUtilsKt.toSingletonSet(CategoryKind.SERIES);
            }
        } else {
            kinds = AppUtilsKt.toSingletonSet(CategoryKind.MOVIES);
        }
        if (kinds != null) {
            float total = 0.0F;
            for (CategoryKind kind : (Set<CategoryKind>) kinds) {
                Float weight = (Float) habitState.kindWeights.get(kind);
                total += weight != null ? weight.floatValue() : 0.0F;
            }
            // A kind with no weight counts as 0; for example weights 0.3 and 0.2 sum to 0.5 and
            // score 501, while a sum under 0.35 or an unknown row id scores 0.
            if (total >= 0.35F) {
                return ((int) (total * 1000.0F)) + 1;
            }
        }
        return 0;
    }
}
