package unnamed

/** A <channel> of an XMLTV document: its id, every display-name and the first icon. */
data class XmltvChannel(
    @JvmField val id: String,
    @JvmField val displayNames: List<String>,
    @JvmField val iconUrl: String?,
)
