package unnamed

/**
 * The smart-mode ("SolviRio Pro") features. A feature is off when its key is in the
 * smartFeaturesDisabled preference set; the companion writes it as "smart." + key.
 */
enum class TuningMode(val key: String, val label: String, val description: String) {
    JUNK_FILTER("junk_filter", "Hide junk channels", "Hides separators, placeholders and dead test channels."),
    VARIANT_COLLAPSE("variant_collapse", "Merge channel variants", "Shows one channel for its HD, SD and backup copies."),
    EVENT_GROUPING("event_grouping", "Group event channels", "Gathers pay-per-view and event channels together."),
    SERIES_STITCHING("series_stitching", "Stitch series", "Joins episodes spread over several listings into one series."),
    STREAM_HEALTH("stream_health", "Stream health", "Remembers which streams fail and ranks them lower."),
    SYNTHETIC_EPG("synthetic_epg", "Fill guide gaps", "Shows a placeholder programme where the guide has none."),
    FAILOVER("failover", "Failover", "Switches to a working copy when a stream fails."),
    PREDICTIVE_TUNING("predictive_tuning", "Predictive tuning", "Prepares the next channel you are likely to pick."),
    TIME_AWARE_HOME("time_aware_home", "Time-aware home", "Orders the home rows by what you usually watch at this time of day."),
}

typealias SmartFeature = TuningMode
