package unnamed

/**
 * What the companion console sends to the TV screens through RemoteFormHolder.events: remote keys,
 * typed text, a changed field of the mirrored form, and the form's confirm and back buttons.
 */
sealed interface RemoteEvent

/** Keys of the console's remote pad, in the order MainActivity maps them to key codes. */
enum class RemoteKey { UP, DOWN, LEFT, RIGHT, OK, BACK, HOME, PLAY_PAUSE, REWIND, FAST_FORWARD, CHANNEL_UP, CHANNEL_DOWN }

data class RemoteKeyEvent(val key: RemoteKey) : RemoteEvent

/** The field name of the form on the TV now holds value. */
data class QueryEvent(val name: String, val value: String) : RemoteEvent

data class TextEvent(val text: String) : RemoteEvent

data object ConfirmEvent : RemoteEvent

data object BackEvent : RemoteEvent
