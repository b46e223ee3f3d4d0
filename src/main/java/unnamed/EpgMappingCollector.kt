/*
 * Maps each upstream pair into the value sent downstream. Mode 0 loads a guide row per layout
 * channel on the repository's dispatcher and pairs each one with its layout row's style and
 * columns. Other modes look up extras for the channels of ready schedule rows and wrap the rows,
 * the time and the extras in a ScheduleState.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Turns upstream `(value, time)` pairs into schedule rows (mode 0) or a schedule state with
 * per-channel extras (other modes) and passes the result downstream.
 */
class EpgMappingCollector(
    val collector: FlowCollector<Any?>,
    val config: ScheduleViewModel,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val pair = value as Pair<*, *>
                val l = pair.first as ScheduleLayout
                val longValue = (pair.second as Number).toLong()
                val m = l.rows
                val b = config.repository
                val list = m.map { it.channelId }
                val iterable: List<GuideRow> = withContext(b.dispatcher, EpgGuideLoader(list, b, longValue, null))
                // Loaded rows are matched to layout rows by position, so the loader's list must
                // follow the order of m and be no longer than it. Only the row at liveEventsIndex
                // gets the label; for example, index 2 labels the third row.
                val result = iterable.mapIndexed { i2, k ->
                    val qu = m[i2]
                    val b2 = qu.style
                    val c = qu.columns
                    val s: String? = if (i2 == l.liveEventsIndex) "Live events" else null
                    ScheduleRow(k, b2, c, s)
                }
                collector.emit(result)
            }

            else -> {
                val pair = value as Pair<*, *>
                val rows = pair.first as List<ScheduleRow>
                val time = (pair.second as Number).toLong()
                val ids = rows.map { it.guide.channel.id }
                val extras = config.extrasRepository.loadForChannels(ids)
                collector.emit(ScheduleState(rows, time, extras))
            }
        }
    }
}
