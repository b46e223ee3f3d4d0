package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The genres offered by a catalogue, most frequent first (ties in [GenreSelector] order), from a
 * genre -> count map. Genre names item_genres holds that are no longer known are dropped.
 */
class GenreCountFlow(upstream: Flow<Map<String, Int>>, val kind: Int) : Flow<List<GenreSelector>> by upstream.map({ counts ->
    counts.mapNotNull { (name, count) -> GenreKeys.byName[name]?.let { it to count } }
        .sortedWith(compareByDescending<Pair<GenreSelector, Int>> { it.second }.thenBy { it.first.ordinal })
        .map { it.first }
})
