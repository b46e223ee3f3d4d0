/*
 * An empty final class; SourceManagerFactory keeps an instance of it in its static Companion
 * field.
 */
package unnamed;

public final class SourceManagerFactoryCompanion {
}
