/*
 * Registers the Home destination and turns each HomeScreen callback into a navigation call.
 * Opening an item pushes a Detail route, while playing a live channel or resuming pushes a Player
 * route with launchSingleTop, so a repeated press while the Player is already on top does not
 * stack a second one. Search is reached through navigateTopLevel with the same SectionEntries that
 * supply Home's entryToken.
 */
package tv.solvirio.player.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import unnamed.HomeScreen

/**
 * The NavHost route of Home. Moved out of SolviRioApp's NavHost block unchanged, so that
 * the shell compiles while this screen is not in the build yet; SolviRioApp calls this when the
 * screen is.
 */
internal fun NavGraphBuilder.homeRoute(navController: NavHostController, entries: SectionEntries) {
                    // The destination is matched by the Home type, and no arguments are read from
                    // its back stack entry.
                    composable<Home> {
                        // Player carries the item kind as a string: resume passes kind.name, and
                        // live channels pass the literal "LIVE".
                        HomeScreen(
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
                            onResume = { id, kind, seriesTitle, resumeMs, title ->
                                navController.navigate(
                                    Player(
                                        itemId = id,
                                        kind = kind.name,
                                        title = title,
                                        seriesId = seriesTitle,
                                        resumeMs = resumeMs,
                                    )
                                ) { launchSingleTop = true }
                            },
                            onOpenSearch = { navController.navigateTopLevel(Search.INSTANCE, entries) },
                            entryToken = entries.tokenOf("home"),
                        )
                    }
}
