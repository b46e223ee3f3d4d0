@file:JvmName("Indicators")

package unnamed

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A progress bar (PairingContent's while the companion starts): [progress] 0..1, or moving when none is given. */
@Composable
fun Progress(modifier: Modifier?, progress: Float = -1f) {
    if (progress < 0f) {
        LinearProgressIndicator(modifier = modifier ?: Modifier)
    } else {
        LinearProgressIndicator(progress = { progress }, modifier = modifier ?: Modifier)
    }
}
