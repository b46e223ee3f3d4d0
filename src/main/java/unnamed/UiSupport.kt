package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Page states and node helpers as the first commit's Kotlin content calls them with its composer (AppUtils2.languagesScreen, languageTile). */
object UiSupport {
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** "Loading…" while a page reads its data; the caller leaves the modifier and size at their defaults. */
    @JvmStatic
    fun loadingIndicator(modifier: Modifier?, size: Int, small: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            val dimensions = LocalDimensions.current
            AppText(
                "Loading…", (modifier ?: Modifier).padding(horizontal = dimensions.gutter),
                SolviRioTheme.typography.body.copy(color = LocalPalette.current.textSecondary),
            )
        }

    /** A page with nothing to list: [title], [message], and a button [actionLabel] that runs [onAction] when both are given. */
    @JvmStatic
    fun emptyState(
        title: String, message: String, icon: Any?, actionLabel: String?, onAction: (() -> Any?)?, composer: Composer, changed: Int,
        defaults: Int,
    ) = composeIn(composer) {
        val dimensions = LocalDimensions.current
        Column(Modifier.padding(horizontal = dimensions.gutter), verticalArrangement = Arrangement.spacedBy(dimensions.small)) {
            AppText(title, style = SolviRioTheme.typography.title)
            AppText(message, style = SolviRioTheme.typography.body.copy(color = LocalPalette.current.textSecondary))
            if (actionLabel != null && onAction != null) {
                TvButton(actionLabel, { onAction() })
            }
        }
    }

    @JvmStatic
    fun collectIsFocused(interaction: InteractionSource, composer: Composer): State<Boolean> =
        composeIn(composer) { interaction.collectIsFocusedAsState() }
}
