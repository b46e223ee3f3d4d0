package unnamed

/** Why the PIN prompt asks for the current PIN (pinPrompt picks its subtitle by the ordinal). */
enum class PinPurpose {
    REVEAL_ADULT,
    CHANGE,
    REMOVE,
}
