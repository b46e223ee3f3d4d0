package unnamed

import java.security.MessageDigest
import kotlinx.coroutines.flow.first
import unnamed.PinResult.Accepted as DoneResult
import unnamed.PinResult.LockedOut as RetryLater
import unnamed.PinResult.NoPinSet as NoopResult
import unnamed.PinResult.Wrong as RetryResult

object SyncBackoffCoroutine {
    suspend operator fun invoke(ctx: SyncContext, current: Long, pin: String): Any {
        val store = ctx.store
        val settings = store.settingsFlow.first()

        // Remaining wait before the next attempt; values outside (0, 960000] count as none
        val lastRetryAt = settings.parentalLockedUntil
        // Negative or zero means the stored retry time has passed; anything above 960000 (the
        // largest step below) is treated as no wait.
        val backoffMs = lastRetryAt - current
        val backoffMs2 = if (backoffMs > 0 && backoffMs <= 960000) backoffMs else 0L
        if (backoffMs2 > 0) {
            return RetryLater(backoffMs2)
        }

        // Compare the remote hash with the hash of the given value
        val downloadResult = ctx.fetchProfile()
        // A null remote hash ends the check with no state change; an empty one skips the
        // comparison and counts as a failure.
        val remoteHash = downloadResult.pinHash ?: return NoopResult
        if (remoteHash.isNotEmpty()) {
            // Prefix and encoding must match ProfileUpdateCoroutine's hashing or no value will
            // ever match.
            val cacheKey = "nimbus:$pin"
            val bytes = cacheKey.encodeToByteArray()
            val sha256 = MessageDigest.getInstance("SHA-256")
            val digestBytes = sha256.digest(bytes)
            val serializer: (Byte) -> CharSequence = { "%02x".format(it) }
            val digestHex = digestBytes.joinToString("", transform = serializer)

            // Constant-time comparison of both hashes
            var result = remoteHash.length xor digestHex.length
            val minSize = minOf(remoteHash.length, digestHex.length)
            for (i in 0 until minSize) {
                result = result or (remoteHash[i].code xor digestHex[i].code)
            }
            if (result == 0) {
                // Hashes match: reset the retry state
                store.saveTimedEntry(0, 0L)
                return DoneResult
            }
        }

        // Calculate exponential backoff for the next timed check
        val failureCount = settings.parentalFailures
        val nextFailureCount = failureCount + 1
        val delay = if (nextFailureCount < 3) {
            // Fewer than three failures: no extra wait
            current
        } else {
            // Exponential backoff: 30s * 2^(previous failures - 2), at most 960s
            val exponent = CursorUtil.coerceIn(failureCount - 2, 0, 5)
            // For example, failureCount 2 gives exponent 0 and a 30000 ms wait; failureCount 7 or
            // more gives exponent 5 and 960000 ms.
            val backoff = 30000L * (1 shl exponent)
            current + backoff
        }

        // Saved before returning, so the count and wait carry over to the next call.
        store.saveTimedEntry(nextFailureCount, delay)

        val retriesLeft = 3 - nextFailureCount
        val backoffRemaining = delay - current
        // Below three failures the delay equals current, so the reported wait is 0.
        return RetryResult(
            retriesLeft.coerceAtLeast(0),
            if (backoffRemaining <= 0L || backoffRemaining > 960000L) 0L else backoffRemaining
        )
    }
}
