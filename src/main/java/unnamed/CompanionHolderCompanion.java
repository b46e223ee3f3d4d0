package unnamed;

/**
 * Companion object of CompanionHolder; it has no members of its own.
 */
public final class CompanionHolderCompanion {
}
