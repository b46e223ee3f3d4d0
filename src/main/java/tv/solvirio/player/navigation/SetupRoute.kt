package tv.solvirio.player.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import unnamed.SetupScreen

/**
 * The NavHost route of Setup, the first-run source wizard. Moved out of SolviRioApp's NavHost block unchanged, so that
 * the shell compiles while this screen is not in the build yet; SolviRioApp calls this when the
 * screen is.
 */
internal fun NavGraphBuilder.setupRoute(navController: NavHostController) {
                    composable<Setup> {
                        SetupScreen(
                            onFinished = {
                                navController.navigate(Home.INSTANCE) {
                                    // Setup, and the pages it was opened from (Playlists), leave the
                                    // stack, so BACK from Home cannot return to them.
                                    popUpTo(navController.currentBackStack.value.first { it.destination !is NavGraph }.destination.id) { inclusive = true }
                                }
                            },
                            onBack = if (navController.previousBackStackEntry != null) {
                                { navController.popBackStack() }
                            } else {
                                null
                            },
                        )
                    }
}
