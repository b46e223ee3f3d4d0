/*
 * An empty type; ConfigStore holds a single instance of it as its static Companion.
 */
package unnamed;

public final class ConfigStoreCompanion {
}
