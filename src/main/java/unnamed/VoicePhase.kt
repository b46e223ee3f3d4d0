package unnamed

/** Where voice search is: idle, starting the recogniser, listening, turning speech into text, or failed. */
enum class VoicePhase {
    Idle,
    Starting,
    Listening,
    Working,
    Failed,
}
