package tv.solvirio.player.navigation

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * spine 标签：id、文案、图标、目标 [Destination]。
 */
data class SpineDestination(
    val id: String,
    val label: String,
    val icon: ImageVector,
    val destination: Destination,
)
