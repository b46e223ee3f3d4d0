package unnamed;

/**
 * Companion object of FontFamilies; it has no members of its own.
 */
public final class FontFamilyCompanion {
}
