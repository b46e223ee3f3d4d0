/*
 * Compares two elements by switching on the int kind. Each case casts both arguments to one
 * element type and orders them by that type's fields. Cases 0 to 4 and 13 order nodes by tree
 * position, screen bounds or depth, and case 14 orders prefetch tasks. The remaining cases order
 * rows by one int, long or nullable key, several of them descending, and any kind without a case
 * makes every pair tie at 0.
 */
package unnamed;

// The orderings of SortComparator.java whose element types exist nowhere in the tree, with the constants only
// library copies use; out of the build (README). 0 to 4, 13, 14: Compose focus, layout-node and prefetch orders
// (FocusNode, BoundsNode, LayoutTreeNode, PrefetchTask); 5 to 9, 20, 21, 23, 25 to 28: rows that exist nowhere
// (OrderedItem, ListEntry, ScoredItem, PriorityItem, ChannelItem, CountedItem, a GroupRow with a count, a
// SearchHit with a score, a CountryChip with a count). Nothing built sorts with these kinds.

import java.util.List;

public abstract class SortComparatorParked {
    /**
     * Each constant is a SortComparator built with one kind number, and those numbers 0 to 4 are
     * the same numbers as the first five cases of compareParked.
     */
    public static final SortComparator FOCUS_PATH = new SortComparator(0);
    public static final SortComparator RECT_ORDER = new SortComparator(1);
    public static final SortComparator HASH_ORDER = new SortComparator(2);
    public static final SortComparator RECT_REVERSE_ORDER = new SortComparator(3);
    public static final SortComparator LAYER_ORDER = new SortComparator(4);

    /**
     * Selects the case compareParked runs; any value without a case makes every pair compare as 0.
     */
    public int kind;

    /**
     * Returns a negative, zero or positive int in the manner of Comparator.compare. Arguments of
     * the wrong runtime type for the current kind throw ClassCastException at the casts.
     */
    public final int compareParked(Object a, Object b) {
        switch (this.kind) {
            // Nodes for which isFocusedAndPlaced holds sort before the others. Two such nodes are
            // ordered by the place order of the first ancestors at which their root-first paths
            // differ: for paths root,A,B and root,C the paths split at index 1, so A's place order
            // is compared with C's.
            case 0: {
                FocusNode left = (FocusNode) a;
                FocusNode right = (FocusNode) b;
                if (AppUtils2.isFocusedAndPlaced(left) && AppUtils2.isFocusedAndPlaced(right)) {
                    LayoutTreeNode nodeLeft = AppUtils2.requireLayoutNodeCoordinator(left);
                    LayoutTreeNode nodeRight = AppUtils2.requireLayoutNodeCoordinator(right);
                    // The same coordinator for both means the same position, so they tie without
                    // walking the tree.
                    if (UiHelpers.equalsNullable(nodeLeft, nodeRight)) {
                        return 0;
                    }
                    // Collect the ancestors of each node with the root first.
                    Object[] parentsLeft = new LayoutTreeNode[16];
                    // count is how many slots of parentsLeft are filled; the array starts with
                    // room for 16 and grows when needed.
                    int count = 0;
                    while (nodeLeft != null) {
                        int required = count + 1;
                        Object[] parentsLeft2 = parentsLeft;
                        // Grows to the larger of double the length or just enough, so the insert
                        // at index 0 always fits. When 16 slots are filled, the 17th node moves
                        // them into a 32-slot array.
                        if (parentsLeft.length < required) {
                            parentsLeft2 = new Object[Math.max(required, parentsLeft.length * 2)];
                            System.arraycopy(parentsLeft, 0, parentsLeft2, 0, parentsLeft.length);
                        }
                        // Shifts the filled slots one place right so that each newly reached,
                        // higher ancestor goes in front; after the loop, index 0 holds the root.
                        if (count != 0) {
                            System.arraycopy(parentsLeft2, 0, parentsLeft2, 0 + 1, count + 0);
                        }
                        parentsLeft2[0] = nodeLeft;
                        parentsLeft = parentsLeft2;
                        count = required;
                        nodeLeft = nodeLeft.getParent();
                    }
                    // The same root-first walk, this time for the right node.
                    Object[] parentsRight = new LayoutTreeNode[16];
                    int countRight = 0;
                    while (nodeRight != null) {
                        int required2 = countRight + 1;
                        Object[] parentsRight2 = parentsRight;
                        if (parentsRight.length < required2) {
                            parentsRight2 = new Object[Math.max(required2, parentsRight.length * 2)];
                            System.arraycopy(parentsRight, 0, parentsRight2, 0, parentsRight.length);
                        }
                        if (countRight != 0) {
                            System.arraycopy(parentsRight2, 0, parentsRight2, 0 + 1, countRight + 0);
                        }
                        parentsRight2[0] = nodeRight;
                        parentsRight = parentsRight2;
                        countRight = required2;
                        nodeRight = nodeRight.getParent();
                    }
                    // Compares only as deep as the shorter path. maxIndex is -1 when either path
                    // is empty, which skips the loop.
                    int maxIndex = Math.min(count - 1, countRight - 1);
                    if (maxIndex >= 0) {
                        int i = 0;
                        while (true) {
                            // The first differing slot lies just below the deepest shared
                            // ancestor, so the nodes there are siblings and are ordered by
                            // getPlaceOrder.
                            if (!UiHelpers.equalsNullable(parentsLeft[i], parentsRight[i])) {
                                return UiHelpers.compareInts(((LayoutTreeNode) parentsLeft[i]).getPlaceOrder(), ((LayoutTreeNode) parentsRight[i]).getPlaceOrder());
                            }
                            if (i == maxIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                    // Reached when one path is a prefix of the other. If Logger2.fail returns, the
                    // method returns 0 below.
                    Logger2.fail("Could not find a common ancestor between the two FocusModifiers.");
                } else if (AppUtils2.isFocusedAndPlaced(left)) {
                    // Only the left node qualifies, so it sorts first.
                    return -1;
                } else {
                    // Only the right node qualifies, so it sorts first; if neither qualifies, the
                    // pair ties.
                    if (AppUtils2.isFocusedAndPlaced(right)) {
                        return 1;
                    }
                }
                return 0;
            }
            // Orders by left edge, then top, then bottom, then right, all ascending. Float.compare
            // places NaN after every number and -0.0 before 0.0.
            case 1: {
                BoundsNode left2 = (BoundsNode) a;
                BoundsNode right2 = (BoundsNode) b;
                ActionItem lr = left2.getBounds();
                ActionItem rr = right2.getBounds();
                int byLeft = Float.compare(lr.left, rr.left);
                if (byLeft == 0) {
                    byLeft = Float.compare(lr.top, rr.top);
                    if (byLeft == 0) {
                        int byLeft2 = Float.compare(lr.bottom, rr.bottom);
                        if (byLeft2 == 0) {
                            return Float.compare(lr.right, rr.right);
                        }
                        return byLeft2;
                    }
                }
                return byLeft;
            }
            // Deeper nodes come first, because n2 is compared with n1. Ties break by ascending
            // hashCode.
            case 2: {
                LayoutTreeNode n1 = (LayoutTreeNode) a;
                LayoutTreeNode n2 = (LayoutTreeNode) b;
                int dep = UiHelpers.compareInts(n2.depth, n1.depth);
                return dep == 0 ? UiHelpers.compareInts(n1.hashCode(), n2.hashCode()) : dep;
            }
            // The right-to-left mirror of case 1: right edge descending first, then top and bottom
            // ascending, and finally left edge descending.
            case 3: {
                BoundsNode left3 = (BoundsNode) a;
                BoundsNode right3 = (BoundsNode) b;
                ActionItem lr2 = left3.getBounds();
                ActionItem rr2 = right3.getBounds();
                int byLeft3 = Float.compare(rr2.right, lr2.right);
                if (byLeft3 == 0) {
                    byLeft3 = Float.compare(lr2.top, rr2.top);
                    if (byLeft3 == 0) {
                        int byLeft4 = Float.compare(lr2.bottom, rr2.bottom);
                        if (byLeft4 == 0) {
                            return Float.compare(rr2.left, lr2.left);
                        }
                        return byLeft4;
                    }
                }
                return byLeft3;
            }
            // Orders pairs by the top of their first element, then by its bottom, both ascending.
            case 4: {
                CategoryRule leftPair = (CategoryRule) a;
                CategoryRule rightPair = (CategoryRule) b;
                int byLeft5 = Float.compare(((ActionItem) leftPair.first).top, ((ActionItem) rightPair.first).top);
                return byLeft5 == 0 ? Float.compare(((ActionItem) leftPair.first).bottom, ((ActionItem) rightPair.first).bottom) : byLeft5;
            }
            // Ascending by order; case 6 uses the same key and direction.
            case 5: {
                return Integer.valueOf(((OrderedItem) a).order).compareTo(((OrderedItem) b).order);
            }
            case 6: {
                return Integer.valueOf(((OrderedItem) a).order).compareTo(((OrderedItem) b).order);
            }
            // Descending by weight because b is the receiver. With a at weight 5 and b at weight
            // 2, the call returns -1, so a sorts first.
            case 7: {
                return Integer.valueOf(((ListEntry) b).weight).compareTo(((ListEntry) a).weight);
            }
            // Descending by score, with the same b-first pattern.
            case 8: {
                return Integer.valueOf(((ScoredItem) b).score).compareTo(((ScoredItem) a).score);
            }
            // Descending by count.
            case 9: {
                return Integer.valueOf(((GroupRow) b).count).compareTo(((GroupRow) a).count);
            }
            // The opposite depth order to case 2: shallower nodes come first, and ties break by
            // ascending hashCode.
            case 13: {
                LayoutTreeNode firstNode = (LayoutTreeNode) a;
                LayoutTreeNode secondNode = (LayoutTreeNode) b;
                int byDepth = UiHelpers.compareInts(firstNode.depth, secondNode.depth);
                return byDepth == 0 ? UiHelpers.compareInts(firstNode.hashCode(), secondNode.hashCode()) : byDepth;
            }
            // Tasks with a view go before tasks without one, then immediate tasks go first. Next,
            // higher viewVelocity goes first: velocities 3 and 7 give 7-3=4, so the task at 7
            // leads. Last, the smaller distanceToItem goes first.
            case 14: {
                PrefetchTask task1 = (PrefetchTask) a;
                PrefetchTask task2 = (PrefetchTask) b;
                if ((task1.view == null) != (task2.view == null)) {
                    if (task1.view == null) {
                        return 1;
                    }
                    return -1;
                }
                if (task1.immediate != task2.immediate) {
                    return task1.immediate ? -1 : 1;
                }
                int index = task2.viewVelocity - task1.viewVelocity;
                return index != 0 ? index : task1.distanceToItem - task2.distanceToItem;
            }
            case 20: {
                return Integer.valueOf(((PriorityItem) b).priority).compareTo(((PriorityItem) a).priority);
            }
            // Ascending by position. A null position counts as Long.MAX_VALUE, so channels without
            // a position sort after every smaller position.
            case 21: {
                Long leftPosition = ((ChannelItem) a).data.meta.position;
                long leftValue = leftPosition != null ? leftPosition.longValue() : Long.MAX_VALUE;
                Long rightPosition = ((ChannelItem) b).data.meta.position;
                long rightValue = rightPosition != null ? rightPosition.longValue() : Long.MAX_VALUE;
                return Long.valueOf(leftValue).compareTo(Long.valueOf(rightValue));
            }
            // Descending by count.
            case 23: {
                return Integer.valueOf(((CountedItem) b).count).compareTo(((CountedItem) a).count);
            }
            // Ascending by sortKey through AppUtils.compareNullable; case 27 makes the same
            // comparison.
            case 25: {
                return AppUtils.compareNullable(((ListEntry) a).sortKey, ((ListEntry) b).sortKey);
            }
            // Descending by GroupRow count, the same comparison as case 9.
            case 26: {
                return Integer.valueOf(((GroupRow) b).count).compareTo(((GroupRow) a).count);
            }
            case 27: {
                return AppUtils.compareNullable(((ListEntry) a).sortKey, ((ListEntry) b).sortKey);
            }
            // Descending by SearchHit score.
            case 28: {
                return Integer.valueOf(((SearchHit) b).score).compareTo(((SearchHit) a).score);
            }
            // A switch jumps by value, so placing case 12 after 28 changes nothing. This case
            // sorts descending by count.
            case 12: {
                return Integer.valueOf(((CountryChip) b).count).compareTo(((CountryChip) a).count);
            }
            // Kinds 10, 11, 15 to 19, 22, 24, anything above 28 and all negatives land here and
            // tie.
            default:
                return 0;
        }
    }
}
