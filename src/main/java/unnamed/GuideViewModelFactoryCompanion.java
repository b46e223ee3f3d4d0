/*
 * An empty class; GuideViewModelFactory's static Companion field holds one instance.
 */
package unnamed;

public final class GuideViewModelFactoryCompanion {
}
