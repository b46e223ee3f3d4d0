/*
 * Maps the single-bit flags 1 to 128 to window inset types and keeps a separate fixed ordering of
 * those types plus waterfall; applyEdgeInsets unpacks four 16-bit edges from one long and stores
 * them in a LayoutDensity under the given keys.
 */
package unnamed;

public abstract class EdgeFlags {
    public static final IntObjectMap flagMap;
    public static final InsetsType[] orderedFlags;

    static {
        IntObjectMap map = new IntObjectMap(8);
        InsetsType.Companion.getClass();
        InsetsTypeEntry statusBars = InsetsTypes.statusBars;
        map.put(1, statusBars);
        InsetsTypeEntry navigationBars = InsetsTypes.navigationBars;
        map.put(2, navigationBars);
        InsetsTypeEntry captionBar = InsetsTypes.captionBar;
        map.put(4, captionBar);
        InsetsTypeEntry ime = InsetsTypes.ime;
        map.put(8, ime);
        InsetsTypeEntry systemGestures = InsetsTypes.systemGestures;
        map.put(16, systemGestures);
        InsetsTypeEntry mandatorySystemGestures = InsetsTypes.mandatorySystemGestures;
        map.put(32, mandatorySystemGestures);
        InsetsTypeEntry tappableElement = InsetsTypes.tappableElement;
        map.put(64, tappableElement);
        InsetsTypeEntry displayCutout = InsetsTypes.displayCutout;
        map.put(128, displayCutout);
        flagMap = map;
        // This order differs from the bit order and adds waterfall, which has no bit in flagMap.
        orderedFlags = new InsetsType[]{statusBars, navigationBars, captionBar, tappableElement, systemGestures, mandatorySystemGestures, ime, InsetsTypes.waterfall, displayCutout};
    }

    // the packed value holds four 16-bit edges: left, top, right, bottom
    public static final void applyEdgeInsets(LayoutDensity layoutDensity, EdgeKeys keys, long packed, int width, int height) {
        // A packed value of -1 (all bits set) is skipped and leaves the stored values as they
        // were. Right and bottom are stored as offsets from the origin; e.g. width 1080 and a
        // right edge of 40 store 1040.
        if (!PackedLongs.same(packed, -1L)) {
            layoutDensity.putValue(keys.left, (int) ((packed >>> 48) & 0xffffL));
            layoutDensity.putValue(keys.top, (int) ((packed >>> 32) & 0xffffL));
            layoutDensity.putValue(keys.right, width - ((int) ((packed >>> 16) & 0xffffL)));
            layoutDensity.putValue(keys.bottom, height - ((int) (packed & 0xffffL)));
        }
    }
}
