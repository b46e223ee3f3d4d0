/*
 * Empty class; ImageCacheProvider keeps one instance in its Companion field.
 */
package unnamed;

public final class ImageCacheProviderCompanion {
}
