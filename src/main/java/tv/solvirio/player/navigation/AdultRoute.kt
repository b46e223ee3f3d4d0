package tv.solvirio.player.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import unnamed.AdultScreen

/**
 * The NavHost route of Adult. Moved out of SolviRioApp's NavHost block unchanged, so that
 * the shell compiles while this screen is not in the build yet; SolviRioApp calls this when the
 * screen is.
 */
internal fun NavGraphBuilder.adultRoute(navController: NavHostController, entries: SectionEntries) {
                    composable<Adult> {
                        AdultScreen(
                            onOpenItem = { id, kind ->
                                navController.navigate(
                                    Detail.of(id, kind)
                                )
                            },
                            entryToken = entries.tokenOf("adult"),
                        )
                    }
}
