package unnamed;

/** EpisodeDao's companion. */
public final class EpisodeDaoCompanion {
}
