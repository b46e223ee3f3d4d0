package tv.solvirio.player.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import unnamed.SettingsScreen

/**
 * The NavHost route of the Settings list. Moved out of SolviRioApp's NavHost block unchanged, so that
 * the shell compiles while this screen is not in the build yet; SolviRioApp calls this when the
 * screen is.
 */
internal fun NavGraphBuilder.settingsRoute(navController: NavHostController) {
                    composable<Settings> {
                        SettingsScreen(
                            onOpenSection = { section ->
                                navController.navigate(
                                    destination(
                                        section
                                    )
                                )
                            },
                        )
                    }
}
