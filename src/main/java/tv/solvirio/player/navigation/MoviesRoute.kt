package tv.solvirio.player.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import unnamed.ItemType
import unnamed.MoviesScreen

/**
 * The NavHost route of Movies. Moved out of SolviRioApp's NavHost block unchanged, so that
 * the shell compiles while this screen is not in the build yet; SolviRioApp calls this when the
 * screen is.
 */
internal fun NavGraphBuilder.moviesRoute(navController: NavHostController, entries: SectionEntries) {
                    composable<Movies> {
                        MoviesScreen(
                            onOpenItem = { id ->
                                navController.navigate(
                                    Detail.of(id, ItemType.MOVIE)
                                )
                            },
                            entryToken = entries.tokenOf("movies"),
                        )
                    }
}
