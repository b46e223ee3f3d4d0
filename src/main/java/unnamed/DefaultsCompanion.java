package unnamed;

/**
 * Companion object of DefaultsHolder; it has no members of its own.
 */
public final class DefaultsCompanion {
}
