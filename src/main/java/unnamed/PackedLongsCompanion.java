package unnamed;

/**
 * Companion object of PackedLongs; it has no members of its own.
 */
public final class PackedLongsCompanion {
}
