package tv.solvirio.player.navigation

import kotlinx.serialization.Serializable

/**
 * 播放路由。[itemId] 是播放的条目；[kind] 是条目的类型。
 */
@Serializable
data class Player(
    val itemId: String,
    val kind: String,
    val title: String = "",
    /** 所属剧集的 id，可为空。 */
    val seriesId: String? = null,
    val resumeMs: Long = 0L,
    val catchUpStartAt: Long = 0L,
    val catchUpMinutes: Int = 0,
) : Destination
