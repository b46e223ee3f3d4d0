package unnamed;

// Mode 1 of ChannelComparator.java, the Compose layout-node tie-break (NodeEntry, TreeNode, types that exist
// nowhere in the tree), with its constructor; out of the build (README). Only library copies would build it.

import java.util.Comparator;

public abstract class ChannelComparatorParked {
    public int mode;
    public Comparator fallback;

    public ChannelComparatorParked(Comparator comparator) {
        this.mode = 1;
        this.fallback = comparator;
    }

    public final int compareParked(Object obj, Object obj2) {
        switch (this.mode) {
            default:
                int result = this.fallback.compare(obj, obj2);
                // Ties from the given comparator fall back to node order, so entries with equal
                // keys still get a deterministic order.
                if (result == 0) {
                    TreeNode node = ((NodeEntry) obj).node;
                    TreeNode node2 = ((NodeEntry) obj2).node;
                    result = TreeNode.ORDER_COMPARATOR.compare(node, node2);
                }
                return result;
        }
    }
}
