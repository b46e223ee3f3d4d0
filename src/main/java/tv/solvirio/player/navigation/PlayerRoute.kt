package tv.solvirio.player.navigation

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import unnamed.ColorPresets
import unnamed.PlayerScreen
import unnamed.ResponsiveTheme
import unnamed.SearchViewModel
import unnamed.appViewModel

/**
 * The NavHost route of the player. Moved out of SolviRioApp's NavHost block unchanged, so that
 * the shell compiles while this screen is not in the build yet; SolviRioApp calls this when the
 * screen is.
 */
internal fun NavGraphBuilder.playerRoute(navController: NavHostController) {
                    composable<Player> { back: NavBackStackEntry ->
                        val route: Player = back.toRoute()
                        // The player draws its bar, overlays and buttons over black video, so the Light theme's dark text takes the Midnight colours here.
                        val scheme = ResponsiveTheme.largeStyle.current
                        CompositionLocalProvider(ResponsiveTheme.largeStyle provides if (scheme === ColorPresets.third) ColorPresets.first else scheme) {
                        PlayerScreen(
                            player = route,
                            onBack = navController::popBackStack,
                            onNavigate = { next, replace ->
                                navController.navigate(next) {
                                    // The Player is replaced, so BACK does not reopen the
                                    // playback it left.
                                    if (replace) popUpTo<Player> { inclusive = true }
                                }
                            },
                            viewModel = appViewModel(),
                        )
                        }
                    }
}
