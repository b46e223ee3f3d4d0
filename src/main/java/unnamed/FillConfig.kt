/*
 * Fills part of the available size as a Compose modifier: the when picks fillMaxHeight,
 * fillMaxWidth or fillMaxSize once at construction and delegates every Modifier call to it.
 * Equality rests on direction and fraction alone.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** Fills [fraction] of the incoming maximum size along [direction]. */
class FillConfig(val direction: FillDirection, val fraction: Float) : Modifier by when (direction) {
    FillDirection.Vertical -> Modifier.fillMaxHeight(fraction)
    FillDirection.Horizontal -> Modifier.fillMaxWidth(fraction)
    FillDirection.Both -> Modifier.fillMaxSize(fraction)
} {
    override fun equals(other: Any?): Boolean =
        other is FillConfig && direction == other.direction && fraction == other.fraction

    // Hashes the same two fields that equals compares.
    override fun hashCode(): Int = direction.hashCode() * 31 + fraction.hashCode()
}
