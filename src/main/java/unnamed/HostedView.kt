package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** A view hosted in Compose (compose-ui's AndroidView) for the first commit's Java composables. */
object HostedView {
    /**
     * Shows the view that [factory] makes, runs [update] on it after each composition that hands a
     * new one, and [release] when it leaves. Callers flag their own lambdas as static, so the
     * latest [update] is read from a state rather than compared.
     */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    @NonSkippableComposable
    fun render(factory: (Context) -> View, modifier: Modifier, release: (View) -> Unit, update: (View) -> Unit) {
        val current by rememberUpdatedState(update)
        AndroidView(factory, modifier, onRelease = release, update = { current(it) })
    }
}
