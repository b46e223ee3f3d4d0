/*
 * Maps each incoming value to a repository query flow and emits all of that flow's items into the
 * collector. The case index fixes how the value is unpacked and which query runs.
 */
package unnamed

// caseIndex selects which repository query is emitted for the incoming value.
class RepositoryQueryLambda(
    val caseIndex: Int,
    val repository: WatchHabitRepository
) : suspend (ValueCollector, Any?) -> Unit {

    override suspend fun invoke(collector: ValueCollector, value: Any?) {
        when (caseIndex) {
            0 -> {
                val key = value as HabitKey
                val flag = key.first as Boolean
                val filter = key.second as LanguageFilter
                // The flag is negated before querying, so a key whose first element is true passes
                // false.
                val habits = repository.queries.observeHabits(repository.profile, !flag, filter)
                CollectorUtils.emitAll(collector, habits)
            }
            1 -> {
                val query = value as ContentQuery
                val items = query.first as List<*>
                val flag = query.second as Boolean
                val filter = query.third as LanguageFilter
                val content = repository.queries.observeContent(repository.profile, !flag, filter, items)
                CollectorUtils.emitAll(collector, content)
            }
            2 -> {
                val query = value as FilterQuery
                val items = query.items
                val order = query.order
                val flag = query.flag
                val filter = query.filter
                val options = query.options
                // The argument order differs from the field order: the negated flag comes before
                // filter, then order and options.
                val filtered = QueryHelpers.observeFiltered(repository.queries, items, !flag, filter, order, options, 8)
                CollectorUtils.emitAll(collector, filtered)
            }
            3 -> {
                // Cases 3 and the default both accept any Number, so an Int of 5 becomes 5L before
                // querying.
                val longValue = (value as Number).toLong()
                val progress = repository.progress.observeProgress(longValue)
                CollectorUtils.emitAll(collector, progress)
            }
            else -> {
                val longValue = (value as Number).toLong()
                val content = repository.content.observeByType(longValue, ContentType.SERIES)
                CollectorUtils.emitAll(collector, content)
            }
        }
    }
}
