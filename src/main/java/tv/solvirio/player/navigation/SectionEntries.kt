/*
 * Keeps the app-leave time and a per-section entry token, and a return after a gap of at least
 * NEW_SITTING_MS gives every spine tab a new token.
 */
package tv.solvirio.player.navigation

import androidx.compose.runtime.mutableStateMapOf

/**
 * 各区段进入的记录（[enter] 写入）与离开时刻——离开即过半小时的判定依据。
 */
class SectionEntries {
    private var awaySince: Long = 0L

    /** 各标签进入令牌（[spineDestinations] 的 id → 令牌；未记录者查为 0）。 */
    private val tokens = mutableStateMapOf<String, Long>()

    /** 为该区段记一枚新的进入令牌。 */
    fun enter(key: String) {
        tokens[key] = nextEntryToken()
    }

    /** 记下离开的时刻。 */
    fun leftApp(awaySince: Long) {
        this.awaySince = awaySince
    }

    /**
     * 回到应用时的开隔判定，判定后清零离开时刻。
     *
     * 新开隔即给每个标签写令牌；[awaySince] == 0 说明未曾记下离开，不算新开隔。
     */
    fun returnedToApp(now: Long): Boolean {
        val gap = awaySince
        // Cleared first, so a repeat return without another leftApp finds 0 and counts as no new
        // sitting.
        awaySince = 0L
        val fresh = isNewSitting(gap, now)
        if (fresh) {
            for (dest in spineDestinations) tokens[dest.id] = nextEntryToken()
        }
        return fresh
    }

    fun tokenOf(key: String): Long = tokens[key] ?: 0L
}
