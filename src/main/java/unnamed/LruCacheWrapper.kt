package unnamed

import java.io.Serializable

/**
 * A value computed once, on the first read of [value], under this instance's lock; the initializer
 * is dropped afterwards (what Kotlin's `lazy {}` builds).
 */
class LruCacheWrapper<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var cached: Any? = Unset

    override val value: T
        get() {
            val first = cached
            if (first !== Unset) {
                @Suppress("UNCHECKED_CAST")
                return first as T
            }
            return synchronized(this) {
                val second = cached
                if (second !== Unset) {
                    @Suppress("UNCHECKED_CAST")
                    second as T
                } else {
                    val computed = initializer!!()
                    cached = computed
                    initializer = null
                    computed
                }
            }
        }

    override fun isInitialized(): Boolean = cached !== Unset

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private object Unset
}
