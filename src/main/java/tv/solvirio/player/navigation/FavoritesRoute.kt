package tv.solvirio.player.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import unnamed.FavoritesScreen

/**
 * The NavHost route of Favorites. Moved out of SolviRioApp's NavHost block unchanged, so that
 * the shell compiles while this screen is not in the build yet; SolviRioApp calls this when the
 * screen is.
 */
internal fun NavGraphBuilder.favoritesRoute(navController: NavHostController, entries: SectionEntries) {
                    composable<Favorites> {
                        FavoritesScreen(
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
                            onBrowseChannels = { navController.navigateTopLevel(Channels.INSTANCE, entries) },
                            entryToken = entries.tokenOf("favorites"),
                        )
                    }
}
