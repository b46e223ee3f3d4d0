/*
 * Singleton exposing two shared OptionValue constants, built from 1 and 2.
 */
package unnamed;

public final class DispatcherHolder {

    public static final DispatcherHolder INSTANCE = new DispatcherHolder();

    public static final OptionValue FIRST = new OptionValue(1);

    public static final OptionValue SECOND = new OptionValue(2);
}
