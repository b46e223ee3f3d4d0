package tv.solvirio.core.network.xtream

import unnamed.parseUrlOrNull
import unnamed.r02
import unnamed.urlEncode

data class XtreamCredentials(
    val scheme: String,
    val host: String,
    val port: Int,
    val username: String,
    val password: String,
) {
    // The port is omitted when it is the default one for the scheme.
    val baseUrl: String
        get() = buildString {
            append(scheme); append("://"); append(host)
            if (!(scheme == "http" && port == 80) && !(scheme == "https" && port == 443)) {
                append(':'); append(port)
            }
        }

    val playlistUrl: String
        get() = "$baseUrl/get.php?username=${username.urlEncode()}&password=${password.urlEncode()}&type=m3u_plus&output=ts"
    val xmltvUrl: String
        get() = "$baseUrl/xmltv.php?username=${username.urlEncode()}&password=${password.urlEncode()}"
    fun apiUrl(action: String? = null, extra: Map<String, String> = emptyMap()): r02 {
        val base = "$baseUrl/player_api.php".parseUrlOrNull()!!
        return base.f().apply {
            a("username", username)
            a("password", password)
            if (action != null) a("action", action)
            extra.forEach { (k, v) -> a(k, v) }
        }.b()
    }

    /**
     * Only the credentials are URL-encoded. The streamId and ext values go into the path as given.
     */
    fun liveUrl(streamId: String, ext: String = "ts"): String =
        "$baseUrl/live/${username.urlEncode()}/${password.urlEncode()}/$streamId.$ext"

    fun movieUrl(streamId: String, ext: String = "mp4"): String =
        "$baseUrl/movie/${username.urlEncode()}/${password.urlEncode()}/$streamId.$ext"

    fun seriesUrl(seriesId: String, ext: String = "mp4"): String =
        "$baseUrl/series/${username.urlEncode()}/${password.urlEncode()}/$seriesId.$ext"

    /**
     * Duration comes before start in this path. The fallback form passes them as query parameters
     * instead.
     */
    fun timeshiftUrl(streamId: String, start: String, duration: Int, ext: String = "ts"): String =
        "$baseUrl/timeshift/${username.urlEncode()}/${password.urlEncode()}/$duration/$start/$streamId.$ext"

    fun timeshiftFallbackUrl(streamId: String, start: String, duration: Int): String {
        return "$baseUrl/streaming/timeshift.php?username=${username.urlEncode()}&password=${password.urlEncode()}&stream=$streamId&start=$start&duration=$duration"
    }

    companion object {
        fun parse(input: String, username: String = "", password: String = ""): XtreamCredentials? {
            val trimmed = input.trim()
            if (trimmed.isEmpty()) return null
            val withScheme = if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) trimmed else "http://$trimmed"
            val url = withScheme.parseUrlOrNull() ?: return null
            val u = url.g("username").orEmpty()
            val p = url.g("password").orEmpty()
            // Non-blank username and password arguments win. Query values from the input URL are
            // used only when the arguments are blank.
            val effUser = username.ifBlank { u }
            val effPass = password.ifBlank { p }
            // Returns null unless both a username and a password end up non-blank.
            if (effUser.isBlank() || effPass.isBlank()) return null
            return XtreamCredentials(scheme = url.a, host = url.d, port = url.e, username = effUser, password = effPass)
        }
    }
}
