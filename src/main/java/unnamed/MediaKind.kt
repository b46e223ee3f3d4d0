package unnamed

/**
 * What the player or the detail screen is opened on. Routes carry it by name (Player.kind,
 * Detail.kind): "LIVE" for a channel, "MOVIE", "SERIES" for a series or one of its episodes, and
 * "RECORDING" for a finished recording.
 */
enum class MediaKind { LIVE, MOVIE, SERIES, RECORDING }
