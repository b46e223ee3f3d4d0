/*
 * Exposes hy0.k and ej5.j as the fixed primary and secondary default values.
 */
package unnamed;

public abstract class Defaults {
    public static final hy0 DEFAULT_PRIMARY;
    public static final ej5 DEFAULT_SECONDARY;

    static {
        hy0 primary = hy0.k;
        ej5 secondary = ej5.j;
        DEFAULT_PRIMARY = primary;
        DEFAULT_SECONDARY = secondary;
    }
}
