package unnamed

/**
 * The Setup form as typed so far. Which fields apply depends on the source kind: M3U uses [url]
 * and [epgUrl], Xtream [url], [username] and [password], Stalker [url] and [macAddress]; [name] is
 * optional for all of them.
 */
data class ImportForm(
    @JvmField val name: String = "",
    @JvmField val url: String = "",
    @JvmField val username: String = "",
    @JvmField val password: String = "",
    @JvmField val macAddress: String = "",
    @JvmField val epgUrl: String = "",
) {
    /** The MAC address, as the remote form names it. */
    val mac: String get() = macAddress

    companion object {
        /** [copy] as the release's Java calls it: a set bit of [mask] keeps that field of [form] (bit 0 = name … bit 5 = epgUrl). */
        @JvmStatic
        fun copy(form: ImportForm, name: String?, url: String?, username: String?, password: String?, macAddress: String?, epgUrl: String?, mask: Int): ImportForm =
            ImportForm(
                if (mask and 1 != 0) form.name else name!!,
                if (mask and 2 != 0) form.url else url!!,
                if (mask and 4 != 0) form.username else username!!,
                if (mask and 8 != 0) form.password else password!!,
                if (mask and 16 != 0) form.macAddress else macAddress!!,
                if (mask and 32 != 0) form.epgUrl else epgUrl!!,
            )
    }
}
