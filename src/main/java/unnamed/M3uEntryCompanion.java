package unnamed;

/** The companion object of {@link M3uEntry}; it has no members of its own. */
public final class M3uEntryCompanion {
}
