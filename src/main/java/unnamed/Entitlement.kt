package unnamed

/**
 * Whether a smart feature may be used. Every feature is GRANTED: nothing is purchased or checked.
 */
enum class Entitlement {
    GRANTED,
}
