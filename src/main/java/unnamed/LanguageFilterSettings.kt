package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/**
 * The language filter page (route LanguageFilterScreen; the tree's AppUtils2.languagesScreen):
 * the languages of the catalogue's films and series, the kept ones outlined (LanguageFilter: an
 * empty selection matches every language). The filter applies to Movies and TV Series.
 */
@Composable
fun LanguageFilterSettings(onBack: () -> Unit, viewModel: LanguagesViewModel = appViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    val dimensions = LocalDimensions.current
    SubPage("Languages", onBack) {
        Row(horizontalArrangement = Arrangement.spacedBy(dimensions.medium)) {
            // "Show all" is highlighted when nothing is selected: an empty selection shows every language.
            SubPageButton("Show all", primary = state.selectedCount == 0, onClick = viewModel::showAll)
            SubPageButton("Select every language", onClick = viewModel::selectAll)
        }
        AppText(
            if (state.selectedCount == 0) {
                "Nothing is selected, so every language is shown. Press OK on a language to keep it \u2014 the ones you keep are outlined."
            } else {
                "Outlined languages are shown in Movies and TV Series. Live channels are filtered by country, not language."
            },
            style = typography.body.copy(color = palette.textSecondary),
        )
        when {
            state.loading -> AppText("Loading…", style = typography.body.copy(color = palette.textSecondary))
            state.languages.isEmpty() -> {
                AppText("No languages yet", style = typography.title)
                AppText(
                    "Add a playlist and let it finish importing, and the languages its films and series are in will be listed here.",
                    style = typography.body.copy(color = palette.textSecondary),
                )
            }
            else -> FlowRow(
                horizontalArrangement = Arrangement.spacedBy(dimensions.small),
                verticalArrangement = Arrangement.spacedBy(dimensions.small),
            ) {
                for (option in state.languages) {
                    // A count of zero or less shows "Nothing yet", and 12 shows "12 titles".
                    SubPageChip(option.name, if (option.count > 0) "${option.count} titles" else "Nothing yet", option.selected) {
                        viewModel.toggle(option.code)
                    }
                }
            }
        }
    }
}
