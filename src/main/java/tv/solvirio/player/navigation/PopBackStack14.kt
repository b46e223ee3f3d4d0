/*
 * Function object that pops the NavController's back stack once per invocation.
 */
package tv.solvirio.player.navigation

import androidx.navigation.NavController

class PopBackStack14(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
