package tv.solvirio.player.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import unnamed.SettingsScreens

/**
 * The NavHost routes of the companion and update settings pages, which SolviRioApp gets from its
 * caller. Moved out of SolviRioApp's NavHost block unchanged, like the other route files: the shell
 * registers each group of routes whose screens are in the build.
 */
internal fun NavGraphBuilder.settingsScreensRoutes(navController: NavHostController, settingsScreens: SettingsScreens) {
                    composable<CompanionSettings> {
                        settingsScreens.CompanionSettingsScreen(onBack = navController::popBackStack)
                    }
                    composable<UpdateSettings> {
                        settingsScreens.UpdateSettingsScreen(onBack = navController::popBackStack)
                    }
}
