/*
 * Finds the index or position just past either end of a laid-out grid or list. It steps one beyond
 * the last entry when forward is true and one before the first entry otherwise. None of these
 * static methods reads the mutable instance fields.
 */
package unnamed;

public final class LayoutIndexHelper {
    public int index;
    public boolean active;
    public int offset;
    public float fraction;
    public Object data;

    public static int getAdjacentLineIndex(GridLayoutSnapshot snapshot, boolean forward) {
        return forward ? ((GridLayoutItem) ((GridItemInfo) ListOps.last(snapshot.lines))).index + 1 : ((GridLayoutItem) ((GridItemInfo) ListOps.first(snapshot.lines))).index - 1;
    }

    public static int getAdjacentSlotIndex(ListLayoutSnapshot snapshot, boolean forward) {
        return forward ? ((ListLayoutItem) ListOps.last(snapshot.slots)).index + 1 : ((ListLayoutItem) ListOps.first(snapshot.slots)).index - 1;
    }

    /**
     * Grid offsets follow the orientation: vertical layouts step from verticalPos and all others
     * from horizontalPos. A last item at verticalPos 120 gives 121 when going forward.
     */
    public static int getAdjacentOffset(GridLayoutSnapshot snapshot, boolean forward) {
        if (forward) {
            GridItemInfo lastItem = (GridItemInfo) ListOps.last(snapshot.lines);
            LayoutOrientation vertical = LayoutOrientation.Vertical;
            return (snapshot.orientation == vertical ? ((GridLayoutItem) lastItem).verticalPos : ((GridLayoutItem) lastItem).horizontalPos) + 1;
        }
        GridItemInfo firstItem = (GridItemInfo) ListOps.first(snapshot.lines);
        LayoutOrientation vertical = LayoutOrientation.Vertical;
        return (snapshot.orientation == vertical ? ((GridLayoutItem) firstItem).verticalPos : ((GridLayoutItem) firstItem).horizontalPos) - 1;
    }
}
