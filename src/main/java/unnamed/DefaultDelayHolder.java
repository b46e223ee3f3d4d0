package unnamed;

/**
 * Holds the default delay implementation. The main dispatcher is used only when the
 * "kotlinx.coroutines.main.delay" system property is set to true.
 */
public abstract class DefaultDelayHolder {

    public static final Delay defaultDelay;

    static {
        int availableProcessors = SystemProps.availableProcessors;
        String property = null;
        // A SecurityException from reading the property is swallowed and treated as if the
        // property were unset.
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }
        Delay delay;
        // A missing property, or any value other than "true" in any letter case, selects
        // DefaultExecutor.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            delay = DefaultExecutor.INSTANCE;
        } else {
            DefaultDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
            MainDispatcher main = MainDispatcherHolder.main;
            delay = main;
            MainDispatcher immediate = main != null ? main.immediate : null;
            if (delay == null) {
                delay = DefaultExecutor.INSTANCE;
            }
        }
        defaultDelay = delay;
    }

}
