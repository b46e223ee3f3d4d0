package unnamed;

/**
 * Companion object of Constants; it has no members of its own.
 */
public final class ConstantsCompanion {
}
