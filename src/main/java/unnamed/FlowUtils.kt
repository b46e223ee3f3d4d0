package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** The collector a flow step emits into (ChannelCountSuspendLambda's count steps). */
typealias ValueCollector = FlowCollector<Any?>

/** The flow helpers the count steps call. */
object FlowUtils {
    /** Emits every value of [flow] into [collector]. */
    suspend fun emitAll(collector: ValueCollector, flow: Flow<*>) = collector.emitAll(flow)

    /** Emits every value of [flow] into [collector] (ProfileSyncCoroutine's steps). */
    suspend fun emitAll(collector: FlowCollector2, flow: Flow<*>) = flow.collect(collector)
}

/** TvButton (a pill with its label and an optional [icon]) under the name PairingContent calls; a null modifier is none. */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    variant: ButtonVariant,
    icon: ImageVector? = null,
    enabled: Boolean = true,
) = TvButton(text, onClick, modifier ?: Modifier, variant, icon, enabled)
