package unnamed

/** The VARIANT_COLLAPSE and EVENT_GROUPING smart features, read together for the channel queries. */
data class CollapseFlags(val variantCollapse: Boolean, val eventGrouping: Boolean)

/** With event grouping on, event channels are left out of a channel's other copies. */
val CollapseFlags.hideEventChannels: Boolean get() = eventGrouping
