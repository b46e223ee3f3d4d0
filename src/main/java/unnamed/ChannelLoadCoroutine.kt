/*
 * Runs one of five suspend bodies behind a single function type, and each constructor chooses the
 * body and the fields its arguments go into. The same fields mean different things in different
 * bodies. Case 0 loads a related-channel list for a table binding. Case 1 advances a shared
 * sequence and runs a task in a search scope. Case 2 reads failover candidates from the database.
 * Case 3 hands off to a scoped stats refresh, and any other index runs a search and emits its
 * result.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import tv.solvirio.core.database.entity.ChannelEntity

// caseIndex selects which of the coroutine bodies below this instance runs.
class ChannelLoadCoroutine private constructor(
    @JvmField
    val caseIndex: Int,
    @JvmField
    val receiver: Any?,
    @JvmField
    val flag: Boolean,
    @JvmField
    val owner: Any?,
    @JvmField
    val source: Any?,
    @JvmField
    val target: Any?,
    @JvmField
    val extra: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Builds case 3: receiver and list go to receiver and source, settings to target, and filter
     * to extra.
     */
    constructor(
        owner: SourceHolder,
        receiver: List<*>,
        list: List<*>,
        settings: SettingsSource,
        flag: Boolean,
        filter: LanguageFilter,
    ) : this(3, receiver, flag, owner, list, settings, filter)

    /**
     * Builds case 1: counter goes to source, action to target, and the extra object to extra.
     */
    constructor(counter: AtomicCounter, action: RetryableAction, extra: Any?, flag: Boolean) :
        this(1, null, flag, null, counter, action, extra)

    /**
     * Builds the search body, which is reached through the else branch: query goes to source,
     * filter to target, and filters to extra.
     */
    constructor(repository: SearchRepository, query: String, filters: FilterSettings, filter: LanguageFilter, flag: Boolean) :
        this(4, null, flag, repository, query, filter, filters)

    /**
     * Leaves owner and receiver null, so it only fits the bodies that never read them, which are
     * cases 0 to 2.
     */
    constructor(source: Any?, target: Any?, flag: Boolean, extra: Any?, caseIndex: Int) :
        this(caseIndex, null, flag, null, source, target, extra)

    /**
     * p1 is a FlowCollector for case 0 and the search body, and a SearchQueryHolder for case 1;
     * cases 2 and 3 ignore it. Case 2 returns a list, case 3 returns what runScoped returns, and
     * the rest return Unit.
     */
    override suspend fun invoke(p1: Any?): Any? {
        val k = flag
        val n = target
        val o = extra
        val m = source
        when (caseIndex) {
            0 -> {
                val b = m as TableBinding
                val a1 = b.kind
                val j = p1 as FlowCollector<Any?>
                val c = b.id
                // Only Kind.PRIMARY gets the event wording; every other kind gets the
                // duplicate-copy wording.
                val s = if (a1 == Kind.PRIMARY) "Channels carrying this" else "Other copies of this channel"
                val s1 = if (a1 == Kind.PRIMARY) "Every channel carrying this event. Pick one to watch it." else "Your playlist carries this channel more than once. The first is the best copy; the rest are backups."
                // First emit a loading placeholder, then the loaded list.
                val l = DisplayItem(c, s, s1, b.kind, true, emptyList())
                // The placeholder has loading set to true and an empty list, so collectors can
                // draw the header before the load finishes.
                j.emit(l)

                val b1 = (n as ChannelStore).loader
                val a2 = b.kind
                val b2 = b.query
                val wp = o as FilterSettings
                // The load runs on the loader's own context and receives the inverted flag.
                val list = withContext(b1.context, CoroutineUtils2(b1, a2, b2, !k, wp, null)) as List<*>
                // The final item keeps the placeholder's id, title, subtitle and kind, and changes
                // only the loading state and the list.
                j.emit(DisplayItem(l.id, l.title, l.subtitle, l.kind, false, list))
                return Unit
            }
            1 -> {
                val et = n as RetryableAction
                val l = m as AtomicCounter
                val j = p1 as SearchQueryHolder
                val rr = et.tracker()
                // The stored sequence is the shared counter after the increment, so a counter at 4
                // stores 5, and the signal posted below carries that 5.
                l.sequence = (rr.state.sequence as AtomicInteger).incrementAndGet()
                // A closed scope throws before the task runs, but the sequence has already been
                // advanced.
                if (j.closed.get()) error("This scope has already been closed.")
                runWithin(j.context, ScopeTask(j, o, null))
                if (k) {
                    // A null extra posts a hash of 0.
                    et.events.post(TaskSignal(o, o?.hashCode() ?: 0, l.sequence))
                }
                return Unit
            }
            2 -> {
                val eg = m as FailoverRouter
                val s = n as String
                val l = o as Channel2
                return runCatching {
                    val a1 = eg.dao
                    // Runs the channel query through DatabaseCalls with the string and the flag,
                    // then converts each entity with toChannel.
                    val iterable = DatabaseCalls.perform((a1 as ChannelDao).database, true, false, ChannelQueryLambda2(0, s, k)) as Iterable<ChannelEntity>
                    val list = iterable.map { r -> toChannel(r, false) }
                    // The channel itself is always dropped from its own failover candidates. Any
                    // failure other than cancellation yields an empty list instead.
                    list.filter { it.id != l.id }
                }.getOrElse { e ->
                    if (e is CancellationException) throw e
                    // Cancellation is rethrown above; every other failure is only logged as a
                    // warning.
                    AppLogger.log(LogLevel.WARN, "[smart] could not read failover candidates", e)
                    emptyList()
                }
            }
            3 -> {
                val l = owner as SourceHolder
                val j = receiver as List<*>
                val list = m as List<*>
                val ts = n as SettingsSource
                val pe = o as LanguageFilter
                val vx = StatsRefreshContinuation(l, j, list, ts, flag, pe, null)
                // All six constructor values pass unchanged to the continuation.
                return CoroutineUtils.runScoped(vx)
            }
            else -> {
                val s = m as String
                val l = owner as SearchRepository
                val j = l.searching
                val j1 = p1 as FlowCollector<Any?>
                var si: SearchResult

                // The searching flag stays on only while the query runs.
                j.value = s.length >= 2
                try {
                    val b2 = l.engine
                    val s1 = m as String
                    val wp = extra as FilterSettings
                    val pe = n as LanguageFilter
                    // Like case 0, the search receives the inverted flag.
                    si = b2.search(s1, filters = wp, language = pe, flag = !k) as SearchResult
                } catch (e: CancellationException) {
                    // Cancellation skips the emit, but the finally block still clears the
                    // searching flag.
                    throw e
                } catch (th: Throwable) {
                    val s2 = "query failed for \"$s\""
                    AppLogger.log(LogLevel.ERROR, "[search] ".plus(s2), th)
                    // On failure a fallback result built from the query is emitted, so each
                    // non-cancelled call emits exactly one value.
                    si = SearchResult(s, null, 6)
                } finally {
                    j.value = false
                }
                j1.emit(si)
                return Unit
            }
        }
    }

}
