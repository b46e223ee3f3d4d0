/*
 * Turns the view model's chip list and kept-code selection, collected as Compose state, into the
 * page, so it recomposes whenever either flow emits. A null chip list shows a loading line, an
 * empty one a hint to import a playlist, and otherwise one chip per country in a wrapping row.
 * Presses on a chip or on "Show all" go straight to the view model.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/**
 * The country filter page (route CountryFilterScreen): the countries of the live channels as
 * chips (CountryChip), the kept ones outlined. Toggling one writes the profile's countries
 * (profile_countries); with none kept every country is shown. The filter applies to live channels.
 */
@Composable
fun CountryFilterSettings(onBack: () -> Unit, viewModel: ChannelProfilePair = appViewModel()) {
    val chips by viewModel.chips.collectAsState()
    val selection by viewModel.selection.collectAsState()
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    val dimensions = LocalDimensions.current
    // A null selection is treated as nothing kept, which picks the every-country text and makes
    // "Show all" the primary button.
    val kept = selection.orEmpty()
    SubPage("Countries", onBack) {
        Row(horizontalArrangement = Arrangement.spacedBy(dimensions.medium)) {
            SubPageButton("Show all", primary = kept.isEmpty(), onClick = viewModel::showAll)
        }
        AppText(
            when {
                kept.isEmpty() -> "Every country is shown. Empty means everything \u2014 a viewer who has never been asked sees it all. Press OK on a country to keep it \u2014 the ones you keep are outlined."
                // Exactly one kept code gets the singular text, while 3 kept codes read "3
                // countries selected."
                kept.size == 1 -> "1 country selected. Outlined countries are shown in the channel list and the guide."
                else -> "${kept.size} countries selected. Outlined countries are shown in the channel list and the guide."
            },
            style = typography.body.copy(color = palette.textSecondary),
        )
        // chips is a delegated property, so it is read once into a local that the when below can
        // smart-cast past null.
        val list = chips
        when {
            list == null -> AppText("Loading…", style = typography.body.copy(color = palette.textSecondary))
            list.isEmpty() -> AppText(
                "Add a playlist and let it finish importing, and the countries of its channels will be listed here.",
                style = typography.body.copy(color = palette.textSecondary),
            )
            else -> FlowRow(
                horizontalArrangement = Arrangement.spacedBy(dimensions.small),
                verticalArrangement = Arrangement.spacedBy(dimensions.small),
            ) {
                for (chip in list) {
                    // A count of 1 reads "1 channel", and 0 or 12 read "0 channels" or "12
                    // channels".
                    SubPageChip(
                        chip.flag + " " + chip.label,
                        if (chip.channelCount == 1) "1 channel" else "${chip.channelCount} channels",
                        chip.isSelected,
                    ) { viewModel.toggle(chip.code) }
                }
            }
        }
    }
}
