/*
 * Forwards insets for one type to setInsets on field c, with the type mapped by hu5.a and the
 * value taken from insets.e(). The constructors only pass through to vt5.
 */
package unnamed;

public final class wt5 extends vt5 {
    @Override
    public void c(int type, i72 insets) {
        this.c.setInsets(hu5.a(type), insets.e());
    }

    public wt5() {
    }

    public wt5(iu5 windowInsets) {
        super(windowInsets);
    }
}
