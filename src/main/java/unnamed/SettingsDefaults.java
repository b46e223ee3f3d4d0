/*
 * Abstract holder that exposes one shared SettingsDefaultsCompanion instance as Companion.
 */
package unnamed;

public abstract class SettingsDefaults {
    public static final SettingsDefaultsCompanion Companion = new SettingsDefaultsCompanion();
}
