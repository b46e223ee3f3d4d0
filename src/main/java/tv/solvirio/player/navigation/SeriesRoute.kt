package tv.solvirio.player.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import unnamed.ItemType
import unnamed.SeriesScreen

/**
 * The NavHost route of Series. Moved out of SolviRioApp's NavHost block unchanged, so that
 * the shell compiles while this screen is not in the build yet; SolviRioApp calls this when the
 * screen is.
 */
internal fun NavGraphBuilder.seriesRoute(navController: NavHostController, entries: SectionEntries) {
                    composable<Series> {
                        SeriesScreen(
                            onOpenItem = { id ->
                                navController.navigate(
                                    Detail.of(id, ItemType.SERIES)
                                )
                            },
                            entryToken = entries.tokenOf("series"),
                        )
                    }
}
