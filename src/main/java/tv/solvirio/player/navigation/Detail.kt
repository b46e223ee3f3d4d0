/*
 * Serializable destination that identifies an item by its id and keeps its ItemType as a name
 * string.
 */
package tv.solvirio.player.navigation

import kotlinx.serialization.Serializable
import unnamed.ItemType

@Serializable
data class Detail(
    val itemId: String,
    val kind: String,
) : Destination {
    companion object {
        fun of(itemId: String, type: ItemType): Detail = Detail(itemId, type.name)
    }
}
