package tv.solvirio.player.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import unnamed.PlayerScreen

/**
 * The NavHost route of the player. Moved out of SolviRioApp's NavHost block unchanged, so that
 * the shell compiles while this screen is not in the build yet; SolviRioApp calls this when the
 * screen is.
 */
internal fun NavGraphBuilder.playerRoute(navController: NavHostController) {
                    composable<Player> { back: NavBackStackEntry ->
                        val route: Player = back.toRoute()
                        PlayerScreen(
                            route = route,
                            onBack = navController::popBackStack,
                            onOpenDetail = { id, kind ->
                                navController.navigate(Detail.of(id, kind)) {
                                    // The Player is replaced, so BACK from Detail does not reopen
                                    // playback.
                                    popUpTo<Player> { inclusive = true }
                                }
                            },
                        )
                    }
}
