/*
 * Holder that always reports isActive as false and returns, from c, the i83 value passed to its
 * constructor.
 */
package unnamed;

public final class w42 implements x42 {
    @Override
    public final boolean isActive() {
        return false;
    }

    public w42(i83 h) {
        this.h = h;
    }

    public final i83 h;

    @Override
    public final i83 c() {
        return this.h;
    }
}
