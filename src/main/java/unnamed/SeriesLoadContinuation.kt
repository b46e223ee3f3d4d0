/*
 * Builds flows of series data from database queries and forwards everything they emit into the
 * given collector, as a three-argument suspend lambda. Variants 0 and 1 take a string key plus a
 * Boolean. Variant 0 chooses between a mapped series query and a wrapped episodes query. Variant 1
 * chooses between a mapped series query and a combination of the series, seasons and episodes
 * queries. Any other variant takes a SeriesEntity plus an entity list, builds IN-clause queries
 * over seasons and episodes, and combines them through SeriesDetailsLambda. Label 0 starts the
 * forwarding and label 1 only checks its outcome.
 */
package unnamed

import tv.solvirio.core.database.entity.SeriesEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SeriesLoadContinuation(
    completion: Continuation<Unit>?,
    val repository: ContentRepository,
    val argument: Any,
    val variant: Int,
) : SuspendLambda(3, completion), Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?> {

    var label = 0

    /**
     * Collector and value are set by invoke and cleared before the forwarding call, so the frame
     * does not hold them while suspended.
     */
    var collector: FlowCollector<Any?>? = null
    var value: Any? = null

    /**
     * A fresh instance carries repository, argument and variant; the collector and the per-call
     * value are set on it before it runs.
     */
    override fun invoke(p1: FlowCollector<Any?>, p2: Any?, p3: Continuation<Unit>): Any? {
        val continuation =
            SeriesLoadContinuation(p3, repository, argument, variant)
        continuation.collector = p1
        continuation.value = p2
        return continuation.invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST", "KotlinConstantConditions")
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (variant) {
            0 -> {
                val show = argument as String
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector as FlowCollector<Any?>
                        // The second invoke argument must be a Boolean in this variant; any other
                        // type fails the cast.
                        var includeSpecials = this.value as Boolean

                        val dao = repository.database as ChannelDaoLike
                        val db = dao.database

                        val upstream = if (includeSpecials) {
                            val seriesFlow =
                                Flows.observeQuery(db, false, arrayOf("series"), KeyedCallable(show, 26))

                            val mapped = FlowOps.mapWith(
                                seriesFlow,
                                TransformLambda(15, null, repository)
                            )

                            MappedFlow(mapped, 9)
                        } else {
                            WrappedFlow(
                                Flows.observeQuery(db, false, arrayOf("episodes"), KeyedStatement(show, 1)),
                                17
                            )
                        }

                        this.collector = null
                        this.value = null
                        this.label = 1
                        // Label 1 is set first, so a resume from emitAll only checks for failure
                        // and returns Unit.
                        if (FlowEmits.emitAll(collector, upstream, this) == suspended) return suspended
                    }

                    1 -> {
                        result.throwOnFailure()
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            1 -> {
                val key = argument as String
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector as FlowCollector<Any?>
                        val useWatchState = this.value as Boolean

                        val episodesFlow =
                            if (useWatchState) {
                                FlowOps.mapWith(
                                    Flows.observeQuery(
                                        (repository.database as ChannelDaoLike).database,
                                        false,
                                        arrayOf("series"),
                                        KeyedCallable(key, 26)
                                    ),
                                    TransformLambda(15, null, repository)
                                )
                            } else {
                                val dao2 = (repository.database as ChannelDaoLike).database
                                // Three observed queries, on the series, seasons and episodes
                                // tables, all use the same key and are merged through
                                // CombineLambda.
                                FlowCombines.combine(
                                    Flows.observeQuery(dao2, false, arrayOf("series"), KeyedCallable(key, 26)),
                                    Flows.observeQuery(dao2, false, arrayOf("seasons"), KeyedCallable(key, 29)),
                                    Flows.observeQuery(dao2, false, arrayOf("episodes"), KeyedStatement(key, 1)),
                                    CombineLambda(4, null, 7)
                                )
                            }

                        this.collector = null
                        this.value = null
                        this.label = 1
                        if (FlowEmits.emitAll(collector, episodesFlow, this) == suspended) return suspended
                    }

                    1 -> {
                        result.throwOnFailure()
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }

        // Variants other than 0 and 1 reach here; argument must be a SeriesEntity and value a list
        // of SeriesEntity.
        val dao = repository.database
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                val collector = this.collector as FlowCollector<Any?>
                val entities = this.value as List<*>

                // The ids of all given entities feed both IN clauses, and Placeholders.append
                // receives the id count. With 3 entities, both queries are built for 3 ids, and
                // ListQuery gets the same 3-element list.
                val ids = entities.map { (it as SeriesEntity).id }

                // The SQL text keeps its newlines and indentation as literal characters; only the
                // placeholders and the ids passed to ListQuery vary between calls.
                val seasonsBuilder = StringBuilder("\n        SELECT * FROM seasons WHERE seriesRowId IN (")
                Placeholders.append(ids.size, seasonsBuilder)
                val sql1 = seasonsBuilder.append(")").append("\n")
                    .append("        ORDER BY seriesRowId ASC, number ASC")
                    .append("\n").append("        ").toString()

                val q1 = Flows.observeQuery(
                    (dao as ChannelDaoLike).database,
                    false,
                    arrayOf("seasons"),
                    ListQuery(sql1, ids, 6)
                )

                // Episodes are ordered by series, then season number, then episode number, in line
                // with the seasons query, which orders by series and then number.
                val episodesBuilder = StringBuilder("\n        SELECT * FROM episodes WHERE seriesRowId IN (")
                Placeholders.append(ids.size, episodesBuilder)
                val sql2 = episodesBuilder.append(")").append("\n")
                    .append("        ORDER BY seriesRowId ASC, seasonNumber ASC, episodeNumber ASC")
                    .append("\n").append("        ").toString()

                val q2 = Flows.observeQuery(
                    (dao as ChannelDaoLike).database,
                    false,
                    arrayOf("episodes"),
                    ListQuery(sql2, ids, 7)
                )

                // SeriesDetailsLambda gets the single SeriesEntity and the full entity list, and
                // is wrapped in a TransformLambda that combineInto receives.
                val transform = SeriesDetailsLambda(argument as SeriesEntity, entities, null)

                // Fields are cleared and the label is set before the check below, so a
                // ThrowingCollector throws with the frame already reset.
                this.collector = null
                this.value = null
                this.label = 1

                val responses = arrayOf(q1, q2)
                // A collector that already failed rethrows its stored exception.
                if (collector is ThrowingCollector) throw collector.exception

                // combineInto emits straight into the collector; the two queries go in as an array
                // with seasons first and episodes second.
                val combined = Flows.combineInto(
                    collector,
                    responses,
                    ArrayFactories.nullArrayFactory,
                    TransformLambda(transform, null, 9),
                    this
                )
                if (combined === suspended) return suspended
            }

            1 -> {
                // A resume after combining rethrows only a failure; on success the lambda returns
                // Unit.
                result.throwOnFailure()
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
