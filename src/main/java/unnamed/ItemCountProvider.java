/*
 * Action whose invoke reads a state value and derives a count, list or value from it, with the
 * branch chosen by kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemCountProvider implements Action {
    /**
     * Selects the branch in invoke; any value other than 0 to 4 takes the default branch.
     */
    public final int kind;
    public final AnimatedValue lazyState;

    public ItemCountProvider(final AnimatedValue supplier, int kind) {
        this.kind = kind;
        this.lazyState = supplier;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final AnimatedValue lazyState = this.lazyState;
        switch (kind) {
            // Counts the episodes of the selected season, boxed as an Integer.
            case 0: {
                return ((DetailUiState) lazyState.getValue()).getEpisodesForSelectedSeason().size();
            }
            case 1: {
                return Integer.valueOf(((SearchState)lazyState.getValue()).results.size());
            }
            // Returns a new list, not a count, holding only the entries whose destination's
            // navigator name is "composable", in their original order.
            case 2: {
                final Iterable entries = (List)lazyState.getValue();
                final ArrayList<Object> filtered = new ArrayList<Object>();
                for (final Object entry : entries) {
                    if (UiHelpers.areEqual(((ComposableNode)entry).destination.navigatorName, "composable")) {
                        filtered.add(entry);
                    }
                }
                return filtered;
            }
            case 3: {
                // Sums the sizes of the three groups, reading the state value once per group; for
                // example, 2, 3 and 4 items give 9.
                return ((SectionGroups)lazyState.getValue()).second.size() + ((SectionGroups)lazyState.getValue()).first.size() + ((SectionGroups)lazyState.getValue()).third.size();
            }
            // This branch and the default both return the held value itself.
            case 4: {
                final LongHolder value = (LongHolder) lazyState.getValue();
                final long packed = value.packedValue;
                return value;
            }
            default: {
                final DefaultsHolder defaults = SharedDefaults.instance;
                final LongHolder value2 = (LongHolder) lazyState.getValue();
                final long packed2 = value2.packedValue;
                return value2;
            }
        }
    }
}
