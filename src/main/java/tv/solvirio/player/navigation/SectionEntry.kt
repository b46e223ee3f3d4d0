/*
 * Holds the sitting threshold, a process-wide counter that hands out increasing entry tokens, and
 * the gap test used on return.
 */
package tv.solvirio.player.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** 会话边界：离开超过此就算开了新的一截。 */
const val NEW_SITTING_MS = 30L * 60L * 1000L

/** 单调推进的令牌计数——同秒进两次也各得一枚。 */
private var lastEntryToken: Long = 0L

/** 下一枚递增令牌。 */
internal fun nextEntryToken(): Long = ++lastEntryToken

@Composable
fun rememberSectionEntries(): SectionEntries = remember { SectionEntries() }

/**
 * 是否开了新一截：[since], [now] 同为毫秒时刻。
 * [since] == 0 说明未曾离开过、不算「离开」；时钟倒流（now < since）按新一截处理。
 */
fun isNewSitting(since: Long, now: Long, thresholdMs: Long = NEW_SITTING_MS): Boolean {
    if (since <= 0L) return false
    val elapsed = now - since
    // A clock set back, for example since 5000 and now 4000, counts as a new sitting.
    if (elapsed < 0L) return true
    return elapsed >= thresholdMs
}
