/*
 * Packs six coroutine bodies into one suspend lambda, with caseIndex choosing the body in create,
 * invoke and invokeSuspend. create builds a fresh instance for the same case from the captured
 * values. invoke runs that instance's invokeSuspend at once with Unit. The bodies sync a movie
 * list's query and type, complete navigator transitions, drop a stale favourite selection, launch
 * two series fetches, turn a player's source into a playback request, and set a value on a signal.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import tv.solvirio.player.navigation.Player;

public final class PlayerStateStep extends SuspendLambda implements SuspendFunction2 {
    /**
     * Values 0 to 4 pick the matching body; any other value takes the default branch, which create
     * always rebuilds with 5.
     */
    public final int caseIndex;
    /**
     * Not final because, for case 3 and the default case, create stores its value argument here
     * after construction instead of copying the old result.
     */
    public Object result;
    public final Object arg1;
    public final Object arg2;

    public PlayerStateStep(Object result, Object arg1, Object arg2, Continuation2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.result = result;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Leaves result null, for the cases whose result is filled in by create afterwards.
     */
    public PlayerStateStep(Object arg1, Object arg2, Continuation2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        PlayerStateStep step;
        // Cases 0, 1, 2 and 4 carry this.result forward and ignore value; case 3 and the default
        // case take value as the new result, the scope and the signal respectively.
        switch (this.caseIndex) {
            case 0:
                return new PlayerStateStep((MovieListViewModel2) this.result, (String) arg1, (ItemType) arg2, continuation, 0);
            case 1:
                return new PlayerStateStep((FavoriteStateFlow) this.result, (PlaylistFlowState) arg1, (ItemSet) arg2, continuation, 1);
            case 2:
                return new PlayerStateStep((List) this.result, (FavoriteViewModel) arg1, (FavoriteStateFlow) arg2, continuation, 2);
            case 3:
                step = new PlayerStateStep((SeriesRepository) arg1, (PlaybackInfo) arg2, continuation, 3);
                step.result = value;
                return step;
            case 4:
                return new PlayerStateStep((PlayerSource) this.result, (SearchViewModel) arg1, (Player) arg2, continuation, 4);
            default:
                step = new PlayerStateStep((StringKey) arg1, arg2, continuation, 5);
                step.result = value;
                return step;
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                ((PlayerStateStep) this.create((CoroutineScope) value, (Continuation2) continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((PlayerStateStep) this.create((CoroutineScope) value, (Continuation2) continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((PlayerStateStep) this.create((CoroutineScope) value, (Continuation2) continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                // Only case 3 hands back what invokeSuspend returns, the job from its second
                // launch; every other case returns Unit.
                return ((PlayerStateStep) this.create((CoroutineScope) value, (Continuation2) continuation)).invokeSuspend(unit);
            case 4:
                ((PlayerStateStep) this.create((CoroutineScope) value, (Continuation2) continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((PlayerStateStep) this.create((BooleanSignal) value, (Continuation2) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Starts as SERIES; case 0 compares against it, and case 4 reassigns it per source, so it
        // stays SERIES only for ordinal 2 with a non-blank series id.
        ItemType sourceType = ItemType.SERIES;
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                ResultKt.throwOnFailure(outcome);
                MovieListViewModel2 viewModel = (MovieListViewModel2) this.result;
                String query = (String) this.arg1;
                ItemType itemType = (ItemType) this.arg2;
                MutableState itemTypeState = viewModel.itemType;
                query.getClass();
                itemType.getClass();
                MutableState queryState = viewModel.query;
                // Nothing changes unless the query differs (null-aware comparison) or the item
                // type differs by identity. A change stores both values and resets the load job,
                // and only the series type launches a further load on the view model's scope.
                if (!UiHelpers.equalsNullable(queryState.getValue(), query) || itemTypeState.getValue() != itemType) {
                    queryState.update(null, query);
                    itemTypeState.getClass();
                    itemTypeState.update(null, itemType);
                    viewModel.loadJob.reset(null);
                    if (itemType == sourceType) {
                        CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, new MultiStepContinuation(viewModel, query, null, 2), 3);
                    }
                }
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(outcome);
                Iterable entries = (Iterable) (Set) ((FavoriteStateFlow) this.result).getValue();
                StateNavigator navigator = (PlaylistFlowState) this.arg1;
                ItemSet itemSet = (ItemSet) this.arg2;
                for (BackStackEntry entry : (Iterable<BackStackEntry>) entries) {
                    // An entry's transition is completed only when it is neither on the
                    // navigator's back stack nor in the given item set.
                    if (!((List) navigator.navigatorState().store.backStack.getValue()).contains(entry) && !itemSet.contains(entry)) {
                        navigator.navigatorState().completeTransition(entry);
                    }
                }
                return unit;
            }
            case 2: {
                ResultKt.throwOnFailure(outcome);
                AnimatedValue selection = (FavoriteStateFlow) this.arg2;
                if (((FavoriteSelection) selection.getValue()).selectedId != null) {
                    List entries = (List) this.result;
                    // Keep the selection while one of the entries still carries its id.
                    search: {
                        if (entries == null || !entries.isEmpty()) {
                            Iterator iterator = entries.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break search;
                                }
                            } while (((FavoriteEntry) iterator.next()).id != ((FavoriteSelection) selection.getValue()).selectedId);
                            // A match returns here and keeps the selection; for example, with
                            // entry ids 4 and 7 and a selected id of 7, the loop stops on the
                            // second entry.
                            return unit;
                        }
                    }
                    // Reached when the list is empty or no entry carries the selected id: the item
                    // state is cleared and pending work is cancelled.
                    FavoriteViewModel viewModel = (FavoriteViewModel) this.arg1;
                    viewModel.itemState.reset(null);
                    viewModel.cancelPending();
                }
                return unit;
            }
            case 3: {
                ResultKt.throwOnFailure(outcome);
                CoroutineScope scope = (CoroutineScope) this.result;
                SeriesRepository repository = (SeriesRepository) this.arg1;
                PlaybackInfo playbackInfo = (PlaybackInfo) this.arg2;
                FetchContinuation firstFetch = new FetchContinuation(repository, playbackInfo, null, 1);
                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                // UNDISPATCHED runs the first fetch on the current thread up to its first
                // suspension before the second fetch is launched; the second launch's job becomes
                // the step's result.
                CoroutineLauncher.launch(scope, null, start, firstFetch, 1);
                return CoroutineLauncher.launch(scope, null, start, new FetchContinuation(repository, playbackInfo, null, 2), 1);
            }
            case 4: {
                Player player = (Player) this.arg2;
                ResultKt.throwOnFailure(outcome);
                PlayerSource source = (PlayerSource) this.result;
                if (source != null) {
                    SearchViewModel viewModel = (SearchViewModel) this.arg1;
                    String itemId = player.getItemId();
                    String title = player.getTitle();
                    String seriesId = player.getSeriesId();
                    long resumeMs = player.getResumeMs();
                    long catchUpStartAt = player.getCatchUpStartAt();
                    int catchUpMinutes = player.getCatchUpMinutes();
                    MutableState state = viewModel.state;
                    itemId.getClass();
                    title.getClass();
                    PlayerPaneController controller = (PlayerPaneController) viewModel.playerHolder;
                    controller.getClass();
                    // The controller's owner and the pending title are set before the source is
                    // mapped, so they apply to every source kind.
                    controller.owner = viewModel;
                    viewModel.pendingTitle = seriesId;
                    int ordinal = source.ordinal();
                    handled: {
                        // Ordinal 0 maps to LIVE and 1 to MOVIE; 2 keeps SERIES unless the series
                        // id is null or blank, in which case it is null; 3 maps to null.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        MediaCallbackAdapter.throwDefault();
                                        break handled;
                                    }
                                    sourceType = null;
                                } else if (seriesId == null || StringUtilsKt.isBlank(seriesId)) {
                                    sourceType = null;
                                }
                            } else {
                                sourceType = ItemType.MOVIE;
                            }
                        } else {
                            sourceType = ItemType.LIVE;
                        }
                        PlayerUiState current = (PlayerUiState) state.getValue();
                        int mappedType;
                        if (sourceType == null) {
                            mappedType = -1;
                        } else {
                            // A null type yields -1, so the id chosen below falls through to null.
                            mappedType = PlayerSourceMappings.$SwitchMap$unnamed$PlayerSource[sourceType.ordinal()];
                        }
                        state.update(null,
                                PlayerUiState.copy(current, null, null, null, null, null, null, null, null, null, null, 0.0F, null,
                                null, 0, null, null, null, null, null, sourceType,
                                mappedType != 1 ? mappedType != 2 ? null : seriesId : itemId, null, 10485759));
                        int sourceOrdinal = source.ordinal();
                        ChannelLinkRequest request;
                        if (sourceOrdinal == 0) {
                            // Live playback becomes a catch-up item only when a positive start
                            // time is set, with the minutes raised to at least 1 (0 becomes 1);
                            // otherwise it is a plain live request.
                            request = catchUpStartAt > 0L
                                    ? new CatchUpItem(catchUpStartAt, itemId, title,
                                    catchUpMinutes < 1 ? 1 : catchUpMinutes, resumeMs) : new LiveRequest(itemId, title);
                            viewModel.playSource(request, false);
                            return unit;
                        }
                        if (sourceOrdinal == 1) {
                            request = new MovieRequest(resumeMs, itemId, title);
                            viewModel.playSource(request, false);
                            return unit;
                        }
                        if (sourceOrdinal == 2) {
                            // A missing series id is passed as an empty string.
                            request = new RequestHolder(resumeMs, itemId, seriesId == null ? "" : seriesId, title);
                            viewModel.playSource(request, false);
                            return unit;
                        }
                        if (sourceOrdinal == 3) {
                            // Recordings need a numeric item id; "abc", for example, parses to
                            // null, so the UI state gets the title and an error message and no
                            // playback starts.
                            Long recordingId = StringMatcher.toLongOrNull(itemId);
                            if (recordingId == null) {
                                state.update(null,
                                        PlayerUiState.copy((PlayerUiState) state.getValue(), null, title, null, null, null, null, null,
                                        "That recording could not be opened", null, null, 0.0F, null, null, 0, null,
                                        null, null, null, null, null, null, null, 16777085));
                                return unit;
                            }
                            request = new RecordingRequest(recordingId, resumeMs, title);
                            viewModel.playSource(request, false);
                            return unit;
                        }
                        MediaCallbackAdapter.throwDefault();
                    }
                    unit = null;
                }
                return unit;
            }
            default: {
                BooleanSignal signal = (BooleanSignal) this.result;
                ResultKt.throwOnFailure(outcome);
                StringKey key = (StringKey) this.arg1;
                signal.getClass();
                key.getClass();
                // The key is set to arg2 on the signal after both are null-checked through
                // getClass().
                signal.set(key, this.arg2);
                return unit;
            }
        }
    }
}
