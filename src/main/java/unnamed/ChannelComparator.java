package unnamed;

import java.util.Comparator;

/**
 * Mode 0 orders GenreSelector titles case-insensitively. Mode 1 uses the given comparator on
 * NodeEntry values and breaks ties by TreeNode order.
 */
public final class ChannelComparator implements Comparator {
    public final int mode;
    public final Comparator fallback;

    public ChannelComparator() {
        this.mode = 0;
        this.fallback = String.CASE_INSENSITIVE_ORDER;
    }

    public ChannelComparator(Comparator comparator) {
        this.mode = 1;
        this.fallback = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                String group = ((GenreSelector) obj).title;
                String group2 = ((GenreSelector) obj2).title;
                return String.CASE_INSENSITIVE_ORDER.compare(group, group2);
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
