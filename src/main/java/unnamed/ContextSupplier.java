package unnamed;

import dev.zacsweers.metro.Provider;

/**
 * A binding in the dependency graph: invoke() returns the bound value. It is Metro's Provider, so
 * the graph's factories and the SingletonProvider wrappers can be handed to Metro code as they are.
 */
public interface ContextSupplier extends Provider {
}
