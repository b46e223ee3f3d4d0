package unnamed

/**
 * What the parental screen shows: the profile's [settings], the open prompt [step] with the digits
 * typed so far ([entry]) and its [error] line, whether a check is running, and until when wrong
 * PINs lock the prompt (parentalLockedUntil).
 */
data class PinUiState(
    @JvmField val settings: ParentalSettings = ParentalSettings(),
    @JvmField val step: PinStep = PinStepNone,
    @JvmField val entry: String = "",
    @JvmField val error: String? = null,
    @JvmField val busy: Boolean = false,
    @JvmField val lockedUntil: Long = 0L,
) {
    fun isBusy(): Boolean = busy

    /** Change and Remove stay disabled while too many wrong PINs lock the prompt. */
    fun isLocked(): Boolean = lockedUntil > System.currentTimeMillis()
}
