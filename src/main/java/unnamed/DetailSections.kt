package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/*
 * The sections of Detail's list that ContentDetailsBuilder adds around the header and the episode list, as the Java
 * contents DetailRowContent, DetailItemContent and ScreenSectionContent call them (written from those calls).
 */

/** DetailRowContent kind 0: the synopsis, in the scheme's secondary text colour. */
@Composable
fun DetailSynopsis(synopsis: String, colors: ColorScheme) {
    AppText(synopsis, style = SolviRioTheme.typography.body.copy(color = Color(colors.textSecondary.toULong())), modifier = Modifier.widthIn(max = 900.dp))
}

/** DetailRowContent kind 1: one chip per season; the chosen one is marked, OK chooses it. */
@Composable
fun DetailSeasonChips(dimensions: Dimensions, state: State<*>, viewModel: MovieListViewModel2) {
    val detail = state.value as DetailUiState
    @Suppress("UNCHECKED_CAST")
    val seasons = detail.seasons as List<Season>
    LazyRow(horizontalArrangement = Arrangement.spacedBy(dimensions.spaceSmall.dp)) {
        items(seasons, key = { it.seasonNumber }) { season ->
            CatalogChipButton(season.title, season.seasonNumber == detail.selectedSeason) { viewModel.selectedItem.value = season.seasonNumber }
        }
    }
}

/** DetailItemContent kind 0: "Cast" over the film's cast, else the series', joined by commas. */
@Composable
fun DetailCast(dimensions: Dimensions, colors: ColorScheme, state: State<*>) {
    val detail = state.value as DetailUiState
    val cast = detail.movie?.cast ?: detail.series?.cast ?: emptyList<Any?>()
    val typography = SolviRioTheme.typography
    Column(verticalArrangement = Arrangement.spacedBy(dimensions.spaceXs.dp)) {
        AppText("Cast", style = typography.title)
        AppText(cast.joinToString(", "), style = typography.bodySmall.copy(color = Color(colors.textSecondary.toULong())))
    }
}

/** ScreenSectionContent kind 2: the list's tail, the bottom margin under its last section. */
@Composable
fun DetailTail(dimensions: Dimensions) {
    Spacer(Modifier.height(dimensions.bottomPadding.dp))
}
