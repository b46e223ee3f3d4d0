@file:JvmName("ThemeContent")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The root of the theme: [content] over the whole screen, on the scheme's background colour. */
fun wrap(colors: ColorScheme, content: ComposableLambda): @Composable () -> Unit = {
    Box(Modifier.fillMaxSize().background(Color(colors.background.toULong()))) {
        content.invoke(currentComposer, 0)
    }
}
