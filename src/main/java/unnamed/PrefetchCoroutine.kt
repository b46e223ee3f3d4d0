package unnamed

/** Если включено, прокручивает источник к позиции на две раньше текущей (не меньше нуля). */
internal class PrefetchCoroutine(
    private val enabled: Boolean,
    private val source: Delayer,
    private val position: Int
) {
    suspend operator fun invoke() {
        // Position 5 scrolls to 3, and positions 0 and 1 both scroll to 0.
        if (enabled) source.scrollToIndex((position - 2).coerceAtLeast(0))
    }
}
