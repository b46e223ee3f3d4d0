/*
 * An empty companion object that LanguageViewModelFactory holds in its static Companion field.
 */
package unnamed;

public final class LanguageViewModelFactoryCompanion {
}
