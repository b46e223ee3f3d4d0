@file:JvmName("SizeElements")

package unnamed

import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Size bounds in dp for Java callers (the Dp parameters of the Compose size modifiers are not
 * callable from Java). NaN leaves a bound unspecified. With [enforceIncoming] the bounds are
 * fitted into the incoming constraints (sizeIn), otherwise they override them (requiredSizeIn).
 */
fun sizeIn(minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, enforceIncoming: Boolean): Modifier =
    if (enforceIncoming) {
        Modifier.sizeIn(minWidth.dp, minHeight.dp, maxWidth.dp, maxHeight.dp)
    } else {
        Modifier.requiredSizeIn(minWidth.dp, minHeight.dp, maxWidth.dp, maxHeight.dp)
    }

/** Each set [defaultMask] bit leaves one bound unspecified: 1 minWidth, 2 minHeight, 4 maxWidth, 8 maxHeight. */
fun sizeIn(minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, defaultMask: Int): Modifier =
    sizeIn(
        if ((defaultMask and 1) != 0) Float.NaN else minWidth,
        if ((defaultMask and 2) != 0) Float.NaN else minHeight,
        if ((defaultMask and 4) != 0) Float.NaN else maxWidth,
        if ((defaultMask and 8) != 0) Float.NaN else maxHeight,
        true,
    )
