package unnamed;

/** The companion object of {@link PlaylistParser}; it has no members of its own. */
public final class PlaylistCompanion {
}
