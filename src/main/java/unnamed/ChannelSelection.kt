package unnamed

/** The group a row was opened as (ScheduleViewModel.onAction): its kind, its variant or event key, and the channel name shown as title. */
data class ChannelSelection(@JvmField val kind: SourceKind, @JvmField val key: String, @JvmField val name: String)
