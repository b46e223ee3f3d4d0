package unnamed;

// Kinds 3 and 5 to 7 of KindComparator.java: rows with a priority or a rank that exist nowhere in the tree (a
// CategoryRule with a priority, RankedEntry, RankedRecord, RankedValue); out of the build (README). Nothing built
// sorts with these kinds.

public abstract class KindComparatorParked {
   public int kind;

   public final int compareParked(Object first, Object second) {
      return switch (this.kind) {
          // The arguments are swapped, so higher priorities sort first.
          case 3 ->
              AppUtils.compareNullable((Integer) ((CategoryRule) second).priority, (Integer) ((CategoryRule) first).priority);
          // Kinds 5 to 7 sort ascending by rank, using compareNullable.
          case 5 -> AppUtils.compareNullable(((RankedEntry) first).rank, ((RankedEntry) second).rank);
          case 6 -> AppUtils.compareNullable(((RankedRecord) first).rank, ((RankedRecord) second).rank);
          default -> AppUtils.compareNullable(((RankedValue) first).rank, ((RankedValue) second).rank);
      };
   }
}
