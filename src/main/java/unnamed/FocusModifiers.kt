package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The focus modifiers UiHelpers' bodies call: [withScrollRequester] ties [requester] to the modified node. */
object FocusHelpers {
    @JvmStatic
    fun withScrollRequester(modifier: Modifier, requester: BringIntoViewRequester): Modifier = modifier.bringIntoViewRequester(requester)
}

/** [onFocusChanged] hands each focus change of the node to [onChange]. */
object FocusEvents {
    @JvmStatic
    fun onFocusChanged(modifier: Modifier, onChange: (FocusState) -> Unit): Modifier = modifier.onFocusChanged(onChange)
}

/** The element that makes the modified node a focus target (UiHelpers.withEmptyCallback). */
object EmptyCallbackElement {
    @JvmField
    val instance: Modifier = Modifier.focusTarget()
}

/** Kind 9 (UiHelpers.rememberCallback): [state] follows whether the node or one inside it has the focus. */
class FocusStateLambdas(private val state: MutableState<Boolean>, private val kind: Int) : (FocusState) -> Unit {
    override fun invoke(focus: FocusState) {
        state.value = focus.hasFocus
    }
}

/**
 * Kind 7 (UiHelpers.rememberCallback's effect): while [visible] (the focus is in the node), brings the node into view
 * through [requester].
 */
class ScrollRequestEffect(
    private val requester: BringIntoViewRequester,
    private val visible: MutableState<Boolean>,
    completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { if (visible.value) requester.bringIntoView() }.startCoroutineUninterceptedOrReturn(completion)
}
