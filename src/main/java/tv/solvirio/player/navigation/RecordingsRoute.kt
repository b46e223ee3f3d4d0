package tv.solvirio.player.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import unnamed.RecordingsScreen

/**
 * The NavHost route of Recordings. Moved out of SolviRioApp's NavHost block unchanged, so that
 * the shell compiles while this screen is not in the build yet; SolviRioApp calls this when the
 * screen is.
 */
internal fun NavGraphBuilder.recordingsRoute(navController: NavHostController) {
                    composable<Recordings> {
                        RecordingsScreen(
                            onPlay = { recordingId, title ->
                                navController.navigate(
                                    Player(itemId = recordingId.toString(), kind = "RECORDING", title = title),
                                ) { launchSingleTop = true }
                            },
                        )
                    }
}
