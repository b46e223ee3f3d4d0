package unnamed

import androidx.compose.ui.input.key.Key
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** Core helpers under the release's name (only the members called so far). */
object CoreUtils {
    /** The Compose key code of an Android key code (Key(nativeKeyCode).keyCode). */
    @JvmStatic
    fun keyOf(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode

    /** Whether [a] equals [b], nulls included (the Kotlin library's Intrinsics.areEqual). */
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    /** The URL parsed by OkHttp, or null when it is not a valid http(s) URL. */
    fun parseUrl(url: String): HttpUrl? = url.toHttpUrlOrNull()
}

/** The URL as mapHttpError's messages show it (HttpUrl's own text). */
fun HttpUrl.displayForm(): String = toString()
