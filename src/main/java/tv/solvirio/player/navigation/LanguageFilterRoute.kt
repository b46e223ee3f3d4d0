package tv.solvirio.player.navigation

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import unnamed.AppUtils2
import unnamed.LanguagesViewModel
import unnamed.appViewModel

/**
 * The NavHost route of the language filter page: the first commit's AppUtils2.languagesScreen, which takes the
 * composer itself. With changed 0 it resolves its view model from the owner, the same one appViewModel gives.
 */
internal fun NavGraphBuilder.languageFilterRoute(navController: NavHostController) {
                    composable<LanguageFilterScreen> {
                        AppUtils2.languagesScreen(navController::popBackStack, Modifier, appViewModel<LanguagesViewModel>(), currentComposer, 0)
                    }
}
