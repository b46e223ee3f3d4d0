/*
 * An empty type, with one instance held in DataSourceProvider's Companion field.
 */
package unnamed;

public final class DataSourceProviderCompanion {
}
