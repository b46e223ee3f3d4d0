/*
 * Empty holder class that SettingsViewModelFactory's static Companion field points to.
 */
package unnamed;

public final class SettingsViewModelFactoryCompanion {
}
