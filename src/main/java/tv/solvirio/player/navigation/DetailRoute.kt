package tv.solvirio.player.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import unnamed.DetailScreen
import unnamed.ItemType

/**
 * The NavHost route of the detail page of a movie or series. Moved out of SolviRioApp's NavHost block unchanged, so that
 * the shell compiles while this screen is not in the build yet; SolviRioApp calls this when the
 * screen is.
 */
internal fun NavGraphBuilder.detailRoute(navController: NavHostController) {
                    composable<Detail> { back: NavBackStackEntry ->
                        val route: Detail = back.toRoute()
                        // An unknown kind string falls back to MOVIE instead of throwing.
                        val kind = runCatching { ItemType.valueOf(route.kind) }.getOrDefault(ItemType.MOVIE)
                        DetailScreen(
                            itemId = route.itemId,
                            kind = kind,
                            onBack = navController::popBackStack,
                            onPlay = { id, itemKind, seriesTitle, resumeMs, title ->
                                navController.navigate(
                                    Player(
                                        itemId = id,
                                        kind = itemKind.name,
                                        title = title,
                                        seriesId = seriesTitle,
                                        resumeMs = resumeMs,
                                    )
                                ) { launchSingleTop = true }
                            },
                            onOpenItem = { id, itemKind ->
                                navController.navigate(
                                    Detail.of(
                                        id,
                                        itemKind
                                    )
                                )
                            },
                        )
                    }
}
