package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A profile's kept codes (a flow of lists) as its filter: [kind] 12 the country filter ([ChannelFilter]), 13 the
 * language filter ([LanguageFilter]). ProfileSyncCoroutine builds it over the profile_countries/profile_languages reads.
 */
class CountryFlow(val source: Flow<*>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect { codes ->
        val kept = (codes as List<*>).map { it as String }.toSet()
        collector.emit(if (kind == 12) ChannelFilter(kept) else LanguageFilter(kept))
    }
}
