package unnamed

/**
 * A mutable count shared by lambdas and loops of one run (read as [count] from Kotlin, as the
 * field value from Java).
 */
class Counter {
    @JvmField var value: Int = 0

    var count: Int
        get() = value
        set(newValue) {
            value = newValue
        }
}
