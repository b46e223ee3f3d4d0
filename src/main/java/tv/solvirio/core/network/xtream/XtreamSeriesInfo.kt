package tv.solvirio.core.network.xtream

/**
 * get_series_info decoded: the series details (null when missing or malformed), its seasons and
 * all its episodes.
 */
data class XtreamSeriesInfo(
    val info: XtreamSeries?,
    val seasons: List<XtreamSeasonDto>,
    val episodes: List<XtreamEpisodeDto>,
)
