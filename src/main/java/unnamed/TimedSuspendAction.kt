/*
 * Runs one suspending timed action, chosen by which public constructor built it: a delay through a
 * TimedSource's dispatcher (variant 0) or a reminder set on a TimerSource (variant 1).
 */
package unnamed

class TimedSuspendAction private constructor(
    val variant: Int,
    val receiver: Any,
    val delayMillis: Long,
    val reversed: Boolean
) {
    constructor(source: TimerSource, delayMillis: Long, reversed: Boolean) :
        this(1, source, delayMillis, reversed)

    constructor(reversed: Boolean, source: TimedSource, delayMillis: Long) :
        this(0, source, delayMillis, reversed)

    suspend operator fun invoke() {
        if (variant == 0) {
            val source = receiver as TimedSource
            // The reversed flag only swaps which delay argument receives delayMillis; the other
            // gets zero.
            if (!reversed) {
                source.dispatcher.delay(0L, delayMillis)
            } else {
                source.dispatcher.delay(delayMillis, 0L)
            }
        } else {
            val source = receiver as TimerSource
            source.reminders.setReminder(delayMillis, reversed)
        }
    }
}
