@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Cursor-handle semantics and drawing: Java cannot call these APIs (value classes, mangled names). */
object SelectionHandleSemantics {
    /** Marks the receiver as a visible cursor handle at [position], a packed Offset. */
    @JvmStatic
    fun setCursorHandle(receiver: SemanticsPropertyReceiver, position: Long) {
        receiver[SelectionHandleInfoKey] = SelectionHandleInfo(Handle.Cursor, Offset(position), SelectionHandleAnchor.Middle, true)
    }

    /**
     * Draws the content, then the cursor handle tinted with [color] (a packed Color): the selection
     * handle image sized to half the width, turned 45 degrees.
     */
    @JvmStatic
    fun drawCursorHandle(scope: CacheDrawScope, color: Long): DrawResult {
        val halfWidth = scope.size.width / 2f
        val image = scope.createHandleImage(halfWidth)
        val tint = ColorFilter.tint(Color(color.toULong()))
        return scope.onDrawWithContent {
            drawContent()
            translate(left = halfWidth) {
                rotate(degrees = 45f, pivot = Offset.Zero) {
                    drawImage(image, colorFilter = tint)
                }
            }
        }
    }
}
