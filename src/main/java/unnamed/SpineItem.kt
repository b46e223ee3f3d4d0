package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** One entry of the side spine: the section id, its label and its icon. */
data class SpineItem(val id: String, val label: String, val icon: ImageVector)
