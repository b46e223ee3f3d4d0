/*
 * An empty final class; SourceProvider keeps an instance of it in its static Companion field.
 */
package unnamed;

public final class SourceProviderCompanion {
}
