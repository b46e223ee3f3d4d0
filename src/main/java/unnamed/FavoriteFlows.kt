package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import tv.solvirio.core.database.entity.FavoriteEntity

/** The Favorites screen's state and actions over [FavoriteViewModel]'s repository and inputs. */
@Suppress("UNCHECKED_CAST")
object FavoriteFlows {
    /** How long the undo prompt and the "Press again to clear" confirmation (the first commit's TimeoutStateUpdater variant 0) stay up. */
    private const val UNDO_MILLIS = 5_000L
    private const val CONFIRM_MILLIS = 5_000L

    /**
     * The active profile's favourites (re-read on profile change and on every table change),
     * filtered by the chosen kind, with the undo message and the clear confirmation.
     */
    @JvmStatic
    @OptIn(ExperimentalCoroutinesApi::class)
    fun uiFlow(vm: FavoriteViewModel): Flow<FavoriteUiState> =
        combine(
            vm.navArgs.asFlow().flatMapLatest { vm.repository.observeFavorites(it) },
            vm.itemState as Flow<ItemType?>,
            vm.messageState as Flow<LiveItem?>,
            vm.loadingState as Flow<Boolean>,
        ) { snapshot, type, message, confirming ->
            val all = snapshot.items
            val counts = FavoriteCounts(
                all.count { it.kind == ItemType.LIVE.name },
                all.count { it.kind == ItemType.MOVIE.name },
                all.count { it.kind == ItemType.SERIES.name },
                snapshot.missingCount,
            )
            val shown = if (type == null) all else all.filter { it.kind == type.name }
            FavoriteUiState(false, shown, counts, type, message, confirming)
        }

    /** First press asks for confirmation; a second press within the timeout clears the shown kind. */
    @JvmStatic
    fun clear(vm: FavoriteViewModel) {
        val confirming = vm.loadingState as MutableStateFlow<Boolean>
        if (!confirming.value) {
            vm.pendingJob?.cancel(null)
            confirming.value = true
            vm.pendingJob = vm.viewModelScope.launch {
                delay(CONFIRM_MILLIS)
                confirming.value = false
            }
            return
        }
        vm.cancelPending()
        val kind = (vm.itemState.value as ItemType?)?.name
        vm.viewModelScope.launch {
            vm.repository.clear(vm.navArgs.asFlow().first(), kind)
        }
    }

    /** Removes one favourite and offers to undo it until the prompt times out. */
    @JvmStatic
    fun remove(vm: FavoriteViewModel, favorite: FavoriteEntity) {
        vm.clearFavorite()
        vm.favorite = favorite
        vm.viewModelScope.launch {
            (vm.messageState as MutableStateFlow<LiveItem?>).value = LiveItem(titleOf(vm.repository, favorite)?.first ?: favorite.itemId)
            vm.repository.remove(favorite)
        }
        val job: Job = vm.viewModelScope.launch {
            delay(UNDO_MILLIS)
            vm.clearFavorite()
        }
        vm.favoriteJob = job
    }

    /** Puts the last removed favourite back and closes the undo prompt. */
    @JvmStatic
    fun undoRemove(vm: FavoriteViewModel) {
        val favorite = vm.favorite ?: return
        vm.clearFavorite()
        vm.viewModelScope.launch { vm.repository.restore(favorite) }
    }

    /** Drops the favourites whose channel, film or series left the catalogue. */
    @JvmStatic
    fun removeMissing(vm: FavoriteViewModel) {
        vm.viewModelScope.launch { vm.repository.removeMissing(vm.navArgs.asFlow().first()) }
    }

    /** The name and artwork (logo or poster) the catalogue holds for a favourite's channel, film or series; null once it is gone. */
    suspend fun titleOf(repository: CoroutineScopeHolder, favorite: FavoriteEntity): Pair<String, String?>? = when (favorite.kind) {
        ItemType.LIVE.name -> repository.channelDao.findChannel(favorite.itemId)?.let { it.name to it.logoUrl }
        ItemType.MOVIE.name -> repository.vodDao.getMovie(favorite.itemId)?.let { it.name to it.posterUrl }
        ItemType.SERIES.name -> repository.vodDao.getSeries(favorite.itemId)?.let { it.name to it.posterUrl }
        else -> null
    }
}
