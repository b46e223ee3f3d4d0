package unnamed

/** The VARIANT_COLLAPSE and EVENT_GROUPING smart features, read together for the channel queries. */
data class CollapseFlags(val variantCollapse: Boolean, val eventGrouping: Boolean)
