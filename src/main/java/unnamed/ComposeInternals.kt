package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The layout-node updates that the first commit's Kotlin content (AppUtils2.languagesScreen's row) calls by this name. */
object ComposeInternals {
    /** The node's composite key hash, then [apply] on every composition (NodeUpdaters.setKeyHash). */
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, same: Composer, apply: Function1<*, *>) =
        NodeUpdaters.setKeyHash(hash, composer, setKeyHash, same, apply)
}

/**
 * Runs [content] in [composer]'s current group: the helpers that the first commit's Kotlin content calls with an
 * explicit composer (AppUtils2.languagesScreen) draw through this, as Kotlin cannot hand a Composer to a composable.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> composeIn(composer: Composer, content: @Composable () -> T): T = (content as (Composer, Int) -> T)(composer, 0)
