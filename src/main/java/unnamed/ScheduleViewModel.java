/*
 * View model for the schedule screen. It holds the selection, search and guide focus as mutable
 * state flows. The constructor starts a clock ticker. It also turns the flow combined by
 * ChannelsStateFlows into stateFlow, scoped to the view model, which begins as an empty
 * ChannelGroup stamped with the current time. Actions from the screen write to these flows or hand
 * work to ScheduleViewModelSteps. record reads the latest stateFlow value to find the focused
 * channel.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.CoroutineScope;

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
		// The query starts as the literal __all__ rather than null or an empty string.
		searchQuery = AnimationSpecs.newState("__all__");
		loading = AnimationSpecs.newState(null);
		selectedChannel = AnimationSpecs.newState(null);
		selectedDate = AnimationSpecs.newState(null);
		errorState = AnimationSpecs.newState(null);
		refreshing = AnimationSpecs.newState(null);
		// uiState is seeded with the time at construction, separate from the time read below for
		// the initial ChannelGroup.
		uiState = AnimationSpecs.newState(CursorUtil.currentTime());
		// The channel rows, index, guide and group flows are assembled in ChannelsStateFlows.
		Flow combined = ChannelsStateFlows.combined(this, recordingLiveTvRepository, playbackPreferences);
		MutableStateFlow loadingState = loading;
		MutableStateFlow refreshingState = refreshing;
		// The ticker is started in the view model's own scope, so it stops when that scope ends.
		ChannelsStateFlows.tickClock(ViewModelScopes.scopeOf(this), this);
		CoroutineScope viewModelScope = ViewModelScopes.scopeOf(this);
		long currentTime = CursorUtil.currentTime();
		EmptyItems defaultList = EmptyItems.INSTANCE;
		EmptyMapping defaultMap = EmptyMapping.INSTANCE;
		EmptyPairs defaultPair = EmptyPairs.INSTANCE;
		// The initial ChannelGroup holds empty lists, maps and pairs, null selections and the
		// current time. Collectors see a valid value before the combined flow first emits.
		stateFlow = StateFlows.toStateFlow(combined, viewModelScope, new ChannelGroup(true, defaultList, defaultList, null, defaultList, defaultList, null, defaultList, null, defaultMap, false, defaultList, false, defaultPair, null, null, defaultList, null, null, null, true, null, currentTime));
	}

	public static final ScheduleViewModelCompanion companionInstance() {
		return Companion;
	}

	public final void onAction(ChannelStatus item) {
		SourceKind kind = item.kind;
		final Channel2 channel = item.entry.channel;
		String streamId = channel.variantKey;
		String name = channel.eventKey;
		kind.getClass();
		// Ordinal 0 gives no stream id, so nothing is selected. Ordinal 1 keeps variantKey,
		// ordinal 2 uses eventKey, and any other ordinal reaches unreachable and returns.
		int ordinal = kind.ordinal();
		if (ordinal != 0) {
			if (ordinal != 1) {
				if (ordinal != 2) {
					ErrorHelpers.unreachable();
					return;
				}
				streamId = name;
			}
		} else {
			streamId = null;
		}
		// A null id, from ordinal 0 or a null key, leaves the current selection unchanged.
		if (streamId == null) return;

		// The selection records the kind, the chosen key and the channel's display name.
		ChannelSelection channelId = new ChannelSelection(kind, streamId, channel.name);
		MutableStateFlow channelId2 = selectedChannel;
		channelId2.getClass();
		channelId2.setValue(channelId);
	}

	/** Adds the channel to the active profile's favourites, or removes it (the guide's and the rows' favourite action). */
	public final void toggleFavorite(String channelId) {
		ScheduleViewModelSteps.toggleFavorite(this, channelId);
	}

	/** Closes the guide's programme panel (GuideContentLambda's close action): no programme is focused any more. */
	public final void closeGuide() {
		errorState.setValue(null);
	}

	/** The guide's focused programme (errorState), whose panel GuideContentLambda draws. */
	public final void onProgrammeFocused(Programme programme) {
		errorState.setValue(programme);
	}

	/** Records the guide's programme on the focused row's channel; what became of it shows as the status line. */
	public final void record(Programme programme) {
		// Reads a single snapshot of the combined state, so the channel is the one focused at call
		// time; with none focused, nothing is recorded.
		Channel2 channel = ((ChannelGroup) stateFlow.getValue()).channel;
		if (channel != null) {
			ScheduleViewModelSteps.record(this, channel.id, programme);
		}
	}

	public final void search(String query) {
		MutableStateFlow query2 = searchQuery;
		query2.getClass();
		// The query is written first. The channel, date and focused programme are then cleared, so
		// no selection from the previous results remains.
		query2.setValue(query);
		selectedChannel.setValue(null);
		selectedDate.setValue(null);
		errorState.setValue(null);
	}
}
