package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A one-line message that a page shows until the next post (ParentalPinViewModel.message; null clears it). */
class MessageSlot {
    private val mutableText = MutableStateFlow<String?>(null)

    val text: StateFlow<String?> = mutableText.asStateFlow()

    fun post(message: String?) {
        mutableText.value = message
    }
}
