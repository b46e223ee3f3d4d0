/*
 * Orders items in one of four ways chosen by mode. Mode 0 sorts by habit category weight, highest
 * first. Modes 1 and 2 use a supplied comparator and break ties with a collator on each item's
 * catalog key. Any other mode breaks ties from a StringTransform by each channel's position in a
 * map, larger positions first.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class KeyedComparator implements Comparator {
    public final int mode;
    public final Object first;
    public final Object second;

    public KeyedComparator(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final int compare(Object a, Object b) {
        // The two stored objects have different types in each mode and are cast only in the
        // matching branch, so a wrong pairing throws ClassCastException when compare runs.
        int i = this.mode;
        Object obj1 = this.second;
        final Object obj2 = this.first;
        switch (i) {
            case 0:
                Map map = ((HabitState) obj1).weights;
                final Extractor extractorA = (Extractor) obj2;

                CategoryKind kindB = (CategoryKind) extractorA.invoke(b);
                // A null category or a category missing from the weights map counts as weight 0.
                float weightB = 0.0f;
                if (kindB != null) {
                    Float weightValue = (Float) map.get(kindB);
                    weightB = weightValue != null ? weightValue : 0.0f;
                }

                // Weights under 0.1 score 0; others are scaled by 1000 and truncated. So 0.25
                // gives 250, while 0.05 gives 0 and ties with a missing category.
                Integer scoreB = weightB >= 0.1f ? (int) (weightB * 1000) : 0;

                CategoryKind kindA = (CategoryKind) extractorA.invoke(a);
                float weightA = 0.0f;
                if (kindA != null) {
                    Float weightValue = (Float) map.get(kindA);
                    weightA = weightValue != null ? weightValue : 0.0f;
                }

                Integer scoreA = weightA >= 0.1f ? (int) (weightA * 1000) : 0;
                // b is compared against a, so higher scores sort first.
                return scoreB.compareTo(scoreA);
            case 1:
                final StringTransform transform = (StringTransform) obj2;
                int result = transform.compare(a, b);
                // On a tie, the collator compares each item's CatalogSettings key.
                if (result == 0) {
                    final CollatorComparator collator = (CollatorComparator) obj1;
                    String keyA = CatalogSettings.keyOf((ChannelItem) a);
                    String keyB = CatalogSettings.keyOf((ChannelItem) b);
                    result = collator.compare(keyA, keyB);
                }
                return result;
            case 2:
                final SortComparator comparator = (SortComparator) obj2;
                int sortResult = comparator.compare(a, b);
                if (sortResult == 0) {
                    sortResult = ((CollatorComparator) obj1).compare(CatalogSettings.keyOf((ChannelItem) a), CatalogSettings.keyOf((ChannelItem) b));
                }
                return sortResult;
            default:
                final Map positionMap = (Map) obj1;
                int cmp = ((StringTransform) obj2).compare(a, b);
                if (cmp == 0) {
                    // The names are swapped: posA comes from b, so larger positions sort first.
                    // Ids absent from the map count as position 0.
                    Integer posA = (Integer) positionMap.get(((ChannelItem) b).entry.channel.id);
                    if (posA == null) posA = 0;
                    Integer posB = (Integer) positionMap.get(((ChannelItem) a).entry.channel.id);
                    if (posB == null) posB = 0;
                    cmp = posA.compareTo(posB);
                }
                return cmp;
        }
    }
}
