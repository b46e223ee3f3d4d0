@file:JvmName("CoroutineHelpersKt")

package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/** Taps on [scope] go to [onTap] and go no further (PointerInputAdapter: a dialog's backdrop takes the taps meant for the page behind it). */
suspend fun executeBlock(scope: PointerInputScope, onTap: (Offset) -> Unit) = scope.detectTapGestures(onTap = onTap)
