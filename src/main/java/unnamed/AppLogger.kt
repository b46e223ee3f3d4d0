package unnamed

import android.util.Log
import java.io.InputStream
import okio.BufferedSource

/** The app's log. Messages start with their area in brackets, e.g. "[xtream] ...". */
object AppLogger {
    /** The next line of [source] (UTF-8), or null at its end, under the name PlaylistParser calls. */
    @JvmStatic
    fun readLine(source: BufferedSource): String? = source.readUtf8Line()

    /** [source] as an InputStream, under the name XmltvParser calls. */
    @JvmStatic
    fun openReader(source: BufferedSource): InputStream = source.inputStream()

    private const val TAG = "SolviRio"

    @JvmStatic
    fun log(level: LogLevel, message: String, error: Throwable?) {
        when (level) {
            LogLevel.INFO -> Log.i(TAG, message, error)
            LogLevel.WARN -> Log.w(TAG, message, error)
            LogLevel.ERROR -> Log.e(TAG, message, error)
        }
    }

    /** Logs [message] under the area [prefix], e.g. "[upgrade] ". */
    @JvmStatic
    fun logError(prefix: String, message: String, level: LogLevel, error: Throwable?) {
        log(level, prefix + message, error)
    }

    /** [logError] under the name the player's retry (DelayedTask case 3) calls. */
    @JvmStatic
    fun logInfo(prefix: String, message: String, level: LogLevel, error: Throwable?) = logError(prefix, message, level, error)
}

fun log(level: LogLevel, message: String, error: Throwable?) = AppLogger.log(level, message, error)
