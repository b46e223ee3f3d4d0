package unnamed;

/**
 * Companion object of SettingsDefaults; it has no members of its own.
 */
public final class SettingsDefaultsCompanion {
}
