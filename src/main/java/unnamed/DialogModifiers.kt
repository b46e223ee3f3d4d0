package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties
import kotlinx.coroutines.cancel

/** The focus-properties block that CallbackModifierElement applies (ContentDialogs' card: IndexedCallback kind 14). */
class CallbackHolder(@JvmField val callback: (FocusProperties) -> Unit)

/** The element that gives a node [holder]'s focus properties (Modifier.focusProperties). */
class CallbackModifierElement(holder: CallbackHolder) : Modifier by Modifier.focusProperties(holder.callback)

/** A coroutine scope remembered in a composition (ButtonComposables.createScope): cancelled when it leaves it. */
class CompositionScope(private val scope: kotlinx.coroutines.CoroutineScope) :
    kotlinx.coroutines.CoroutineScope by scope, androidx.compose.runtime.RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = scope.cancel()

    override fun onAbandoned() = scope.cancel()
}
