package unnamed

/** The active profile's parental state: whether adult content is shown and whether it has a PIN. */
data class ParentalSettings(
    @JvmField val adultShown: Boolean = false,
    @JvmField val pinSet: Boolean = false,
)
