/*
 * Forwards each emitted value to downstream after converting it according to the type code fixed
 * at construction. Code 0 maps a nullable MovieEntity to a movie model, 1 and 2 rewrap a
 * FlowRequest whose flow is mapped to genre results, 3 turns category entities into a sorted genre
 * list, 4 reduces work infos to one in-progress flag, and any other code converts WorkInfoPojo
 * rows to WorkInfo. Each branch casts unchecked, so the value's runtime type must match the code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import tv.solvirio.core.database.entity.CategoryEntity as CategoryTag
import tv.solvirio.core.database.entity.MovieEntity

class MovieFlowCollector<Object>(val downstream: FlowCollector<Object>,val type:Int)
    : FlowCollector<Object> {
    override suspend fun emit(value: Object) {

            when(type) {

                0 -> {
                    // A null entity stays null, because toMovieModel is reached only through the
                    // safe call.
                    val entity = value as MovieEntity?
                    downstream.emit(entity?.toMovieModel() as Object)
                }

                1 -> {
                    val request = value as FlowRequest
                    val uiModel
                            = request.flow
                                .map { genres ->
                                    GenreResult
                                        .genreHigh(genres)
                                        }
                    // The new request keeps the original ui and hint receivers and gets
                    // NoOpAction.INSTANCE as its last argument.
                    downstream.emit(FlowRequest(uiModel,
                        request.uiReceiver, request.hintReceiver,  NoOpAction.INSTANCE) as Object)
                }

                2-> {
                    val request = value as FlowRequest
                    // Genres with a repeated name are dropped, keeping the first of each, so names
                    // A, B, A give A, B.
                    val uiModel
                            = request.flow
                                .map { genres ->
                                    GenreResult.other(genres.distinctBy { it.name })
                                }
                    downstream.emit(FlowRequest(uiModel,
                        request.uiReceiver, request.hintReceiver,
                        NoOpAction.INSTANCE) as Object)
                }

                3->{

                    val value = value as List<CategoryTag>

                     var channel = value
                        .mapNotNull {

                            // Entities with a null name or a name absent from categoriesByName are
                            // skipped by mapNotNull.
                            it.name?.let { name -> GenreClassifier.categoriesByName[name] }

                        }
                        .filter { it != GenreSelector.ADULT }
                        .sortedWith(ChannelComparator())

                    downstream.emit(channel as Object)
                }

                4->{
                    val value = value as List<WorkInfo>

                    // True while any work item is running or queued.
                    val isInProgressState = value.any { data ->
                        val state = data.state
                        (state == WorkInfo.State.RUNNING
                                || state == WorkInfo.State.ENQUEUED)
                    }

                    downstream.emit(isInProgressState as Object)
                }

                else -> {

                            val value= value as List<WorkSpec.WorkInfoPojo>

                            val m=value.map { d-> d.toWorkInfo()
                            }

                    downstream.emit(m as Object)
                }

            }
    }
}
