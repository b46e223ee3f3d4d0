package unnamed

import java.io.IOException

/**
 * Why a call to a provider, portal or the update server failed: a fixed [message] for the kind of
 * failure, shown to the user, and the [detail] the server or the exception gave. [code] tells the
 * kinds apart.
 */
abstract class ErrorResult(
    val message: String,
    open val detail: String?,
    val code: Int,
) {
    /** The message, followed by the detail when there is one. */
    fun displayMessage(): String = detail?.takeIf { it.isNotBlank() }?.let { "$message: $it" } ?: message

    companion object {
        /** I/O failures (no route, refused, timed out) are network errors; anything else is generic. */
        fun from(error: Throwable): ErrorResult = when (error) {
            is IOException -> NetworkError(error.message ?: error.javaClass.simpleName)
            else -> GenericError(error.message ?: error.javaClass.simpleName)
        }
    }
}

fun ErrorResult.Companion.fromThrowable(error: Throwable): ErrorResult = from(error)

class GenericError(detail: String?) : ErrorResult("Something went wrong", detail, 0)

class NetworkError(detail: String?) : ErrorResult("Could not reach the server", detail, 1)

class HttpFailure(val status: Int, detail: String?) : ErrorResult("The server answered HTTP $status", detail, 2)

class TitleNotFound(detail: String?) : ErrorResult("Not found on the server", detail, 3)

// Code 4 is InvalidCredentials.

/** [expiresAt] is in milliseconds, or null when the panel gave no date. */
class ExpiredAccount(val expiresAt: Long?) : ErrorResult("This account has expired", null, 5)

class RateLimited : ErrorResult("Too many requests, try again later", null, 6)

class PortalError(detail: String?) : ErrorResult("The portal sent an unexpected answer", detail, 7)

class ImportError(detail: String?) : ErrorResult("The portal refused the connection", detail, 8)

class ManifestException(detail: String?) : ErrorResult("Not available", detail, 9)

class PlaybackException(detail: String?) : ErrorResult("Cannot play this", detail, 10)
