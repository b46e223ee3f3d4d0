/*
 * Holds a server address and login and builds each endpoint URL from them: the playlist, the XMLTV
 * guide, the JSON API, and the live, movie, series and timeshift streams. All of these builders
 * start from baseUrl. The companion's parse turns a pasted address into credentials and takes the
 * login from the address's query string when it is not passed in.
 */
package tv.solvirio.core.network.xtream

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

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
    fun apiUrl(action: String? = null, extra: Map<String, String> = emptyMap()): HttpUrl {
        val base = "$baseUrl/player_api.php".toHttpUrlOrNull()!!
        // HttpUrl.Builder encodes query values itself, so the raw username and password go in
        // here, not the urlEncode form.
        return base.newBuilder().apply {
            addQueryParameter("username", username)
            addQueryParameter("password", password)
            if (action != null) addQueryParameter("action", action)
            extra.forEach { (k, v) -> addQueryParameter(k, v) }
        }.build()
    }

    fun liveUrl(streamId: String, ext: String = "ts"): String =
        "$baseUrl/live/${username.urlEncode()}/${password.urlEncode()}/$streamId.$ext"

    fun movieUrl(streamId: String, ext: String = "mp4"): String =
        "$baseUrl/movie/${username.urlEncode()}/${password.urlEncode()}/$streamId.$ext"

    fun seriesUrl(seriesId: String, ext: String = "mp4"): String =
        "$baseUrl/series/${username.urlEncode()}/${password.urlEncode()}/$seriesId.$ext"

    /**
     * Duration comes before start in this path.
     */
    fun timeshiftUrl(streamId: String, start: String, duration: Int, ext: String = "ts"): String =
        "$baseUrl/timeshift/${username.urlEncode()}/${password.urlEncode()}/$duration/$start/$streamId.$ext"

    fun timeshiftFallbackUrl(streamId: String, start: String, duration: Int): String {
        return "$baseUrl/streaming/timeshift.php?username=${username.urlEncode()}&password=${password.urlEncode()}&stream=$streamId&start=$start&duration=$duration"
    }

    private fun String.urlEncode(): String = XtreamCredentialsKt.urlEncode(this)

    companion object {
        fun parse(input: String, username: String = "", password: String = ""): XtreamCredentials? {
            val trimmed = input.trim()
            if (trimmed.isEmpty()) return null
            val withScheme = if (trimmed.startsWith("http://", ignoreCase = true) || trimmed.startsWith("https://", ignoreCase = true)) trimmed else "http://$trimmed"
            val url = withScheme.toHttpUrlOrNull() ?: return null
            val u = url.queryParameter("username").orEmpty()
            val p = url.queryParameter("password").orEmpty()
            // A blank argument falls back to the login found in the pasted URL's query.
            val effUser = username.ifBlank { u }
            val effPass = password.ifBlank { p }
            // Both parts are needed, and either one blank yields null.
            if (effUser.isBlank() || effPass.isBlank()) return null
            // Path and query are dropped; with no port given, url.port is the scheme default,
            // which baseUrl then omits again.
            return XtreamCredentials(scheme = url.scheme, host = url.host, port = url.port, username = effUser, password = effPass)
        }
    }
}
