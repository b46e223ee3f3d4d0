package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shapes with dp-float sizes, for Java callers (RoundedCornerShape(Dp) is not callable from Java). */
object Shapes {
    @JvmField
    val CircleShape: Shape = androidx.compose.foundation.shape.CircleShape

    /** Corners rounded by [radius] dp. */
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun roundedCornerShape(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
