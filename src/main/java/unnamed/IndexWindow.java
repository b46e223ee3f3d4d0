/*
 * Records a run of indices in an ElementSource, starting at startIndex and covering size elements,
 * and rejects negative starts and empty runs.
 */
package unnamed;

public final class IndexWindow {

    public final int startIndex;
    public final int size;
    public final ElementSource source;

    public IndexWindow(int startIndex, int size, ElementSource source) {
        this.startIndex = startIndex;
        this.size = size;
        this.source = source;

        // For example, (0, 1, s) passes, while (-1, 3, s) or (2, 0, s) reach Checks.fail.
        if (startIndex < 0) Checks.fail("startIndex should be >= 0");
        if (size <= 0) Checks.fail("size should be > 0");
    }

}
