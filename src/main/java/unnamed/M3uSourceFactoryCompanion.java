/*
 * Empty class with no members; M3uSourceFactory holds one instance as Companion.
 */
package unnamed;

public final class M3uSourceFactoryCompanion {
}
