/*
 * Holds one process-wide SharedExecutor, created once during class initialization from an
 * ExecutorConfig built with 3.
 */
package unnamed;

public abstract class SharedExecutorHolder {
    public static final SharedExecutor sharedExecutor;

    static {
        ExecutorConfig config = new ExecutorConfig(3);
        sharedExecutor = new SharedExecutor(config);
    }
}
