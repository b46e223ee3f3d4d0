/*
 * Routes each emitted Destination into the NavHostController. Player and Detail are pushed onto
 * the back stack with options that pop any existing Player entry. Every other destination is
 * handed to navigateTopLevel together with the section entries.
 */
package tv.solvirio.player.navigation

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import kotlinx.coroutines.flow.FlowCollector

class NavigationCollector<T>(
    private val navController: NavHostController,
    private val sections: SectionEntries,
) : FlowCollector<Destination> {
    override suspend fun emit(value: Destination) {
        when (value) {
            is Player, is Detail -> {
                navController.navigate(value) {
                    configureNavOptions(this)
                }
            }
            else -> {
                navController.navigateTopLevel(value, sections)
            }
        }
    }

    companion object {
        // Replaces any Player entry on the back stack with the new destination.
        fun configureNavOptions(options: NavOptionsBuilder) {
            options.restoreState = true
            options.popUpTo<Player> {
                // Inclusive removes the matched Player entry itself, not only the entries above
                // it.
                inclusive = true
            }
        }
    }
}
