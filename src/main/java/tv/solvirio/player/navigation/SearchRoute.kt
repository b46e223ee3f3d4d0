package tv.solvirio.player.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import unnamed.SearchScreen

/**
 * The NavHost route of Search. Moved out of SolviRioApp's NavHost block unchanged, so that
 * the shell compiles while this screen is not in the build yet; SolviRioApp calls this when the
 * screen is.
 */
internal fun NavGraphBuilder.searchRoute(navController: NavHostController, entries: SectionEntries) {
                    composable<Search> {
                        SearchScreen(
                            onOpenItem = { id, kind ->
                                navController.navigate(
                                    Detail.of(id, kind)
                                )
                            },
                            onPlayLive = { id, name ->
                                navController.navigate(
                                    Player(itemId = id, kind = "LIVE", title = name)
                                ) { launchSingleTop = true }
                            },
                            entryToken = entries.tokenOf("search"),
                        )
                    }
}
