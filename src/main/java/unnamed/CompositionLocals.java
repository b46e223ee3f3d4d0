/*
 * Holds shared keys created once when the class loads: five SessionKey values, each paired with a
 * LocalDefaults default, and one CallbackLocal wrapping Callback.INSTANCE. A helper reports a
 * named local as absent.
 */
package unnamed;

public abstract class CompositionLocals {

    /**
     * The first SessionKey argument is 0 here and 1 for the other four keys.
     */
    public static final SessionKey FIRST_LOCAL = new SessionKey(0, LocalDefaults.DEFAULT_A);

    public static final SessionKey SECOND_LOCAL = new SessionKey(1, LocalDefaults.DEFAULT_B);

    public static final CallbackLocal CALLBACK_LOCAL = new CallbackLocal(Callback.INSTANCE);

    public static final SessionKey THIRD_LOCAL = new SessionKey(1, LocalDefaults.DEFAULT_C);

    public static final SessionKey FOURTH_LOCAL = new SessionKey(1, LocalDefaults.DEFAULT_D);

    public static final SessionKey FIFTH_LOCAL = new SessionKey(1, LocalDefaults.DEFAULT_E);

    /**
     * Always throws IllegalStateException, so a call never returns normally.
     */
    public static final void missing(String name) {
        throw new IllegalStateException(("CompositionLocal " + name + " not present").toString());
    }
}
