package unnamed

import androidx.lifecycle.ViewModel

/**
 * Stand-in for the billing screen's view model, which the tree lacks (ActionDispatcher case 23 binds
 * its handleInput). No billing service is rebuilt: it answers unpaid. Every input is refused, nothing
 * is granted and no key is made.
 */
class BillingViewModel : ViewModel() {
    fun handleInput(input: String): Boolean = false
}
