package unnamed

/** The answer to a PIN check or a PIN change (the companion shows it through TvController.pinAck). */
sealed class PinResult {
    data object Accepted : PinResult()

    /** [lockedForMs] is the wait before the next try, 0 while fewer than three tries failed. */
    data class Wrong(val attemptsLeft: Int, val lockedForMs: Long) : PinResult()

    data class LockedOut(val remainingMs: Long) : PinResult()

    /** A new PIN that is not exactly four digits. */
    data object Malformed : PinResult()

    data object NoPinSet : PinResult()
}
