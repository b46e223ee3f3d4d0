package unnamed;

/**
 * The multi-view wall: one to four tiles (the release names it tv.solvirio.core.model.MultiViewLayout;
 * the tree's callers call it PaneLayout, TileLayout, WallLayout and LayoutState). Declaration order
 * matters: the player screen labels and moves focus by ordinal.
 */
public enum PaneLayout {
    SINGLE(1),
    DUAL(2),
    TRIPLE(3),
    QUAD(4);

    public final int paneCount;

    PaneLayout(int paneCount) {
        this.paneCount = paneCount;
    }

    public int getTileCount() {
        return paneCount;
    }

    /** More than one pane on screen. */
    public boolean isSplit() {
        return paneCount > 1;
    }

    public boolean isMultiView() {
        return paneCount > 1;
    }

    public boolean hasTiles() {
        return paneCount > 1;
    }
}
