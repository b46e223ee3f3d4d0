package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * All screen state is assembled into stateFlow once, in the constructor, from the repositories and
 * the mutable inputs below.
 */
public final class ScheduleViewModel extends StateViewModel {
	private static final ScheduleViewModelCompanion Companion = new ScheduleViewModelCompanion();
	public final ChannelRepository repository;
	public final EpgRepository epgRepository;
	public final RecordingRepository scheduler;
	public final WatchProgressRepository rules;
	public final ProfileRequest channels;
	public final ChannelSyncGate recordings;
	public final MutableStateFlow selectedDate;
	public final MutableStateFlow errorState;
	public final MutableStateFlow refreshing;
	public final StateFlowWrapper stateFlow;
	public final MutableStateFlow searchQuery;
	public final MutableStateFlow loading;
	public final MutableStateFlow selectedChannel;
	public final MutableStateFlow uiState;

	public ScheduleViewModel(ChannelRepository sourceRepository, EpgRepository epgRepository, RecordingRepository recordingRepository, WatchProgressRepository recordingRuleRepository, ProfileRequest programRepository, ChannelSyncGate recordingLiveTvRepository, PreferenceStore2 playbackPreferences) {
		repository = sourceRepository;
		this.epgRepository = epgRepository;
		scheduler = recordingRepository;
		rules = recordingRuleRepository;
		channels = programRepository;
		recordings = recordingLiveTvRepository;
		// The query starts at "__all__" until search() replaces it.
		searchQuery = AnimationSpecs.newState("__all__");
		loading = AnimationSpecs.newState(null);
		selectedChannel = AnimationSpecs.newState(null);
		selectedDate = AnimationSpecs.newState(null);
		errorState = AnimationSpecs.newState(null);
		refreshing = AnimationSpecs.newState(null);
		ValueFlow profileFlow = programRepository.profiles();
		SuspendBlockAdapter profileAdapter = new SuspendBlockAdapter(profileFlow, 2);
		SuspendBlockAdapter selectionFlow = programRepository.selection();
		ValueFlow channelsFlow = programRepository.channelFlow;
		// uiState is seeded with the time at construction.
		uiState = AnimationSpecs.newState(CursorUtil.currentTime());
		ContextFactory preferenceFlow = playbackPreferences.values;
		MutableStateFlow loadingState = loading;
		MutableStateFlow refreshingState = refreshing;
		// Each EpgChannelLoader receives this view model and a distinct index from 0 to 7.
		LatestFlow profileResults = FlowOps.switchLatest(AppUi.buildAnimationSet4(searchQuery, profileAdapter, selectionFlow, channelsFlow, new ProfileCombineStep(5, null, 0)), new EpgChannelLoader(null, this, 0));
		IndexedLambda itemsMapper = new IndexedLambda(28);
		TransformBlock transformBlock = new TransformBlock(itemsMapper, profileResults, null);
		TransformFlow transformFlow = new TransformFlow(3, transformBlock);
		ListCombineStep listCombineStep = new ListCombineStep(3, null, 2);
		FlowCombiner itemsCombiner = new FlowCombiner(transformFlow, uiState, listCombineStep, 0);
		ContextFactory syncedItems = AppUi.buildAnimationSet3(new ContextFactory(itemsCombiner, this, 2), uiState, recordingLiveTvRepository.syncState, new ListMergeStep(4, null));
		ContextFactory syncedItemsFactory = new ContextFactory(syncedItems, this, 3);
		LatestFlow epgFlow = FlowOps.switchLatest(selectionFlow, new EpgChannelLoader(null, this, 1));
		MultiStepSuspendFn favoritesStep = new MultiStepSuspendFn(3, null, 2);
		FlowCombiner favoritesFlowCombiner = new FlowCombiner(epgFlow, channelsFlow, favoritesStep, 0);
		LatestFlow topOfChain = FlowOps.switchLatest(AppUi.buildAnimationSet3(selectedChannel, selectionFlow, channelsFlow, new ChannelFilterStep(4, null, 0)), new EpgChannelLoader(null, this, 2));
		SuspendBlockAdapter progressFlow = recordingRuleRepository.progress;
		ValueFlow shared = AppUi.memoizeProvider(new SuspendBlockAdapter(preferenceFlow, 3));
		PlaylistSyncStep playlistStep = new PlaylistSyncStep(3, null, 1);
		LatestFlow pickMoviesFlow = FlowOps.switchLatest(AppUi.memoizeProvider(new FlowCombiner(progressFlow, shared, playlistStep, 0)), new EpgChannelLoader(null, this, 3));
		ValueFlow shared2 = AppUi.memoizeProvider(new SuspendBlockAdapter(preferenceFlow, 4));
		PlaylistSyncStep playlistStep2 = new PlaylistSyncStep(3, null, 2);
		FlowCombiner moviesCombiner = new FlowCombiner(pickMoviesFlow, shared2, playlistStep2, 0);
		MappedFlow dateFlow = new MappedFlow(selectedDate, 0);
		ListBuilderBase listBuilder = new ListBuilderBase(1);
		// The arity check of 2 runs before listBuilder is wrapped in ScopedFlow.
		LambdaArity.checkArity(2, listBuilder);
		ContextFactory selectChannelFlow = AppUi.buildAnimationSet3(selectedDate, FlowOps.switchLatest(new ScopedFlow(dateFlow, listBuilder), new EpgChannelLoader(null, this, 4)), errorState, new ProgramMergeStep(4, null, 0));
		// Launched on the view-model scope from the constructor, after all MutableState fields
		// exist.
		BuildersKt.launch(ViewModelScopes.scopeOf(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTaskLambda(15, null, this));
		BooleanPairSuspend categoryStep = new BooleanPairSuspend(3, null, 0);
		LatestFlow selectCategoryFlow = FlowOps.switchLatest(new FlowCombiner(selectionFlow, channelsFlow, categoryStep, 0), new EpgChannelLoader(null, this, 5));
		BooleanPairSuspend providerStep = new BooleanPairSuspend(3, null, 1);
		LatestFlow selectProviderFlow = FlowOps.switchLatest(new FlowCombiner(selectionFlow, channelsFlow, providerStep, 0), new EpgChannelLoader(null, this, 6));
		MultiStepSuspendFn rowsStep = new MultiStepSuspendFn(3, null, 3);
		FlowCombiner selectRowsFlowCombiner = new FlowCombiner(selectCategoryFlow, selectProviderFlow, rowsStep, 0);
		ContextFactory scheduleFlow = AppUi.buildAnimationSet4(AppUi.buildAnimationSet3(favoritesFlowCombiner, channelsFlow, topOfChain, new ProgramMergeStep(4, null, 1)), selectChannelFlow, moviesCombiner, refreshingState, new ScheduleMergeStep(5, null));
		MultiStepSuspendFn queryStep = new MultiStepSuspendFn(3, null, 4);
		ContextFactory combined = AppUi.buildAnimationSet5(selectRowsFlowCombiner, new FlowCombiner(searchQuery, loadingState, queryStep, 0), syncedItemsFactory, FlowOps.switchLatest(profileAdapter, new EpgChannelLoader(null, this, 7)), scheduleFlow, new MediaItemMapper(1, null));
		ScopeHandle viewModelScope = ViewModelScopes.scopeOf(this);
		long currentTime = CursorUtil.currentTime();
		EmptyItems defaultList = EmptyItems.INSTANCE;
		EmptyMapping defaultMap = EmptyMapping.INSTANCE;
		EmptyPairs defaultPair = EmptyPairs.INSTANCE;
		// Initial value until combined emits: empty lists, mappings and pairs, and the currentTime
		// read just above.
		stateFlow = StateFlows.toStateFlow(combined, viewModelScope, new ChannelGroup(true, defaultList, defaultList, null, defaultList, defaultList, null, defaultList, null, defaultMap, false, defaultList, false, defaultPair, null, null, defaultList, null, null, null, true, null, currentTime));
	}

	public static final ScheduleViewModelCompanion companionInstance() {
		return Companion;
	}

	/**
	 * Turns the item's kind into a key. Ordinal 0 gives no key, 1 gives variantKey and 2 gives
	 * eventKey. Only a non-null key updates selectedChannel.
	 */
	public final void onAction(ChannelStatus item) {
		SourceKind playlistId = item.kind;
		final Channel2 channel = item.entry.channel;
		String streamId = channel.variantKey;
		String name = channel.eventKey;
		// kind must be non-null.
		playlistId.getClass();
		int ordinal = playlistId.ordinal();
		if (ordinal != 0) {
			if (ordinal != 1) {
				if (ordinal != 2) {
					// Any ordinal beyond 2 is treated as impossible.
					ErrorHelpers.unreachable();
					return;
				}
				streamId = name;
			}
		} else {
			streamId = null;
		}
		// A missing key, from ordinal 0 or a null variantKey or eventKey, leaves the current
		// selection as it is.
		if (streamId == null) return;

		ChannelSelection channelId = new ChannelSelection(playlistId, streamId, channel.name);
		MutableStateFlow channelId2 = selectedChannel;
		channelId2.getClass();
		channelId2.setValue(channelId);
	}

	/**
	 * Sets the new query first, then clears the channel, date and error selections so none of them
	 * carries over to the new query.
	 */
	public final void search(String query) {
		MutableStateFlow query2 = searchQuery;
		query2.getClass();
		query2.setValue(query);
		selectedChannel.setValue(null);
		selectedDate.setValue(null);
		errorState.setValue(null);
	}
}
