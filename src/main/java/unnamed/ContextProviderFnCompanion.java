/*
 * An empty final class; ContextProviderFn keeps one instance in its static Companion field.
 */
package unnamed;

public final class ContextProviderFnCompanion {
}
