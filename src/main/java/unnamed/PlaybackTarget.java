package unnamed;

/** Something the player can be opened on (NextEpisodeInfo: the next episode of a series). */
public interface PlaybackTarget {
}
