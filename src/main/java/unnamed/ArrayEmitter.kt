package unnamed

/**
 * Transform for combined values: variant 0 emits all values as a list, any other
 * variant emits the first status that is not [DefaultStatus], else [DefaultStatus].
 */
class ArrayEmitter(private val variant: Int) {
    @Suppress("UNCHECKED_CAST")
    suspend fun collect(collector: ValueCollector<Any?>, values: Array<*>) {
        when (variant) {
            0 -> collector.emit((values as Array<CombinedItem>).toList())
            else -> {
                val statuses = values as Array<Status>
                // The earliest non-default status wins; an empty array emits DefaultStatus.
                collector.emit(statuses.firstOrNull { it != DefaultStatus } ?: DefaultStatus)
            }
        }
    }
}
