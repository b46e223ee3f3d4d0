/*
 * An empty final class; SourcesViewModelFactory keeps an instance of it in its static Companion
 * field.
 */
package unnamed;

public final class SourcesViewModelFactoryCompanion {
}
