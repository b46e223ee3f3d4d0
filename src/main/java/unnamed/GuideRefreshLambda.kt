package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * NetworkCalls.TvGuideScreen's page body (kind 6), the list that UiHelpers.showSectionHeader draws under the heading:
 * how many days of guide to download, how often the catalogue refreshes, how far the downloaded guide reaches
 * ([GuideSettingsState.coverage]), and the button that asks before clearing it (sets [confirming]).
 */
class GuideRefreshLambda(
    private val state: State<*>,
    private val viewModel: GuideViewModel,
    private val confirming: MutableState<Boolean>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.item("days") {
            ChoiceSetting(
                "Days to download",
                listOf(1, 3, 5, 7, 14),
                guide().preferences.guideDaysAhead,
                { if (it == 1) "1 day" else "$it days" },
                viewModel::setGuideDays,
            )
        }
        list.item("refresh") {
            ChoiceSetting("Refresh the catalog every", listOf(6, 12, 24, 48, 72), guide().preferences.catalogRefreshHours, { "$it hours" }, viewModel::setCatalogRefreshHours)
        }
        list.item("coverage") {
            AppText(coverageText(guide().coverage), style = SolviRioTheme.typography.bodySmall.copy(color = LocalPalette.current.textSecondary))
        }
        list.item("clear") {
            val ask = remember { FocusRequester() }
            var asked by remember { mutableStateOf(false) }
            // Back from the question, the focus returns to the button that asked it.
            if (asked && !confirming.value) LaunchedEffect(Unit) { runCatching { ask.requestFocus() } }
            SubPageButton("Clear the downloaded guide", Modifier.focusRequester(ask)) {
                asked = true
                confirming.value = true
            }
        }
    }

    private fun guide() = state.value as GuideSettingsState

    companion object {
        /** "Guide until Fri 18 Dec, 06:00" from the end of the last programme, or that there is none. */
        @JvmStatic
        fun coverageText(lastEnd: Long?): String =
            if (lastEnd == null) "No guide downloaded yet"
            else "Guide until " + SimpleDateFormat("EEE d MMM, HH:mm", Locale.getDefault()).format(Date(lastEnd))
    }
}
