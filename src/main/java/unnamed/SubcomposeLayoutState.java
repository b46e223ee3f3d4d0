/*
 * Holds a, three v25 objects built with this and the tags 2, 0 and 1, and a b field set from
 * outside.
 */
package unnamed;

public final class SubcomposeLayoutState {
    public final v25 d;
    public ig2 b;
    public final z25 a;
    public final v25 e;
    public final v25 c;

    public SubcomposeLayoutState(z25 a) {
        this.a = a;
        this.c = new v25(this, 2);
        this.d = new v25(this, 0);
        this.e = new v25(this, 1);
    }

    /**
     * Returns b when it is set. Otherwise the not-attached message is passed to qm.g, and null is
     * returned only if that call returns normally.
     */
    public final ig2 a() {
        ig2 current = this.b;
        if (current != null) {
            return current;
        }
        qm.g("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
