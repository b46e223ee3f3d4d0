/*
 * Drives four playback panes for a multi-view player and publishes their layout, selection and
 * state as flows. All four pane controllers are built up front, and the layout decides how many
 * are in use. selectPane mutes every other pane, makes the chosen one audible and moves the media
 * session to its player. setLayout and stopAll release the players of panes outside the layout,
 * and two coroutines start on a main-thread scope when the controller is constructed.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;

import java.util.ArrayList;
import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.common.collect.ImmutableList;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PlayerPaneController implements PlayerController {
    public static final PlayerPaneControllerCompanion Companion = new PlayerPaneControllerCompanion();
    public Object playerPane;
    public CoroutineScope playerStateHolder;
    /**
     * Cancelled by stopAll when set.
     */
    public Job playerController;
    /**
     * Follows the current pane's player; only attachMediaSession replaces it.
     */
    public MediaSession mediaSession;
    public final Context context;
    public final HttpClient paneFactory;
    public final Object trackRepository;
    public final PlayerActivityState settingsStore;
    /**
     * Always holds four controllers indexed 0 to 3 by pane number; the loops in setLayout and
     * stopAll index up to 3 directly.
     */
    public final ArrayList panes;
    public final MutableStateFlow layoutState;
    public final StateFlowWrapper layoutStateFlow;
    /**
     * Index of the pane that receives audio, transport commands and the media session; selectPane
     * clamps it to the layout's pane count.
     */
    public final MutableStateFlow currentPaneIndex;
    public final StateFlowWrapper currentPaneIndexFlow;
    public final MutableStateFlow volumeState;
    public final StateFlowWrapper volumeStateFlow;
    public final MutableStateFlow trackState;
    public final StateFlowWrapper trackStateFlow;
    public final CoroutineScope scope;
    /** The player view model now driving the panes (PlayerStateStep sets it when it starts playback). */
    public Object owner;

    public PlayerPaneController(Context context, HttpClient paneFactory, Object trackRepository, PlayerActivityState settingsStore) {
        this.context = context;
        this.paneFactory = paneFactory;
        this.trackRepository = trackRepository;
        this.settingsStore = settingsStore;
        ArrayList arrayList = new ArrayList(4);
        for (int i = 0; i < 4; i++) {
            arrayList.add(new ExoPlaybackController(this.context, this.paneFactory, i));
        }
        panes = arrayList;
        layoutState = AnimationSpecs.createState(PaneLayout.SINGLE);
        layoutStateFlow = new StateFlowWrapper(layoutState);
        currentPaneIndex = AnimationSpecs.createState(0);
        currentPaneIndexFlow = new StateFlowWrapper(currentPaneIndex);
        volumeState = AnimationSpecs.createState(new PlaybackState(false, null, 131071));
        volumeStateFlow = new StateFlowWrapper(volumeState);
        ArrayList paneStates = new ArrayList(4);
        for (int i = 0; i < 4; i++) {
            paneStates.add(new PlaybackState(false, null, 131071));
        }
        trackState = AnimationSpecs.createState(paneStates);
        trackStateFlow = new StateFlowWrapper(trackState);
        // A supervisor job keeps one failing child from cancelling the other child or the scope,
        // and Main runs both children on the UI thread.
        Job job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        // Two PlayerPaneTask coroutines, which differ only in their final argument, start
        // immediately on this scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayerPaneTask(this, null, 0));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayerPaneTask(this, null, 1));
    }

    /**
     * A null player is ignored, and a session that already wraps this player is kept. Otherwise
     * the old session is released before the new one is built, so if building fails the controller
     * is left with no session and only a warning is logged.
     */
    public final void attachMediaSession(ExoPlayer player) {
        if (player != null) {
            MediaSession session = this.mediaSession;
            Object fallback = null;
            if ((session != null ? session.getPlayer() : null) != player) {
                MediaSession previous = this.mediaSession;
                if (previous != null) {
                    previous.release();
                }
                Object outcome;
                try {
                    outcome = new MediaSession.Builder(context, player).setId("sample-player").build();
                } catch (Throwable e) {
                    outcome = new Result.Failure(e);
                }
                Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
                if (error != null) {
                    AppLogger.log(LogLevel.WARN, "[player] media session unavailable", error);
                }
                this.mediaSession = (MediaSession) (!(outcome instanceof Result.Failure) ? outcome : fallback);
            }
        }
    }

    public final void configurePanes(int bufferMs, boolean tunnelingEnabled, boolean useDefaultCodecs) {
        ArrayList panes = this.panes;
        int size = panes.size();
        int index = 0;
        while (index < size) {
            Object next = panes.get(index);
            index++;
            ExoPlaybackController pane = (ExoPlaybackController) next;
            // Clamped for each pane: 2000 becomes 5000 and 200000 becomes 120000.
            pane.bufferMs = CursorUtil.clampInt(bufferMs, 5000, 120000);
            pane.tunnelingEnabled = tunnelingEnabled;
            pane.useDefaultCodecs = useDefaultCodecs;
        }
    }

    /**
     * Relies on currentPaneIndex staying within 0 to 3, which selectPane and stopAll maintain.
     */
    public final ExoPlaybackController currentPane() {
        int index = ((Number) currentPaneIndex.getValue()).intValue();
        return (ExoPlaybackController) panes.get(index);
    }

    public final boolean hasActivePane() {
        ArrayList arrayList = panes;
        // Panes are scanned in index order and the first active one returns true; an empty list
        // gives false.
        if (arrayList == null || !arrayList.isEmpty()) {
            int size = arrayList.size();
            int index = 0;
            while (index < size) {
                Object next = arrayList.get(index);
                index++;
                ExoPlaybackController pane = (ExoPlaybackController) next;
                // A pane counts as active only if it has a player, an item (stop() drops it and keeps
                // the player) and its state is not stopped.
                if (pane.player != null && pane.currentItem != null && !((PlaybackState) pane.playerState.getValue()).stopped) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing while the current pane has no player.
     */
    public final void togglePlayPause() {
        Player player = currentPane().player;
        if (player == null) {
            return;
        }

        if (player.isPlaying()) {
            player.pause();
            return;
        }
        player.play();
    }

    public final void loadPane(int index, MediaItemData source, long position) {
        ArrayList panes = this.panes;
        ExoPlaybackController pane = (ExoPlaybackController) panes.get(index);
        MutableStateFlow paneIndexState = this.currentPaneIndex;
        // Audibility is set before playback starts, so any pane other than the current one plays
        // with audible off.
        pane.setAudible(index == ((Number) paneIndexState.getValue()).intValue());
        ((ExoPlaybackController) panes.get(index)).play(source, position);
        // Only the current pane takes over the media session.
        if (index == ((Number) paneIndexState.getValue()).intValue()) {
            attachMediaSession(((ExoPlaybackController) panes.get(index)).player);
        }
    }

    public final void seekBy(long offset) {
        Player player = currentPane().player;
        if (player == null) {
            return;
        }

        // Example: at 55000 ms with offset 10000 and duration 60000, the seek lands at 60000; an
        // offset of -60000 lands at 0. A negative (unknown) duration narrows the range to 0 to 0.
        long target = player.getCurrentPosition() + offset;
        long duration = player.getDuration();
        player.seekTo(CursorUtil.clampLong(target, 0L, duration < 0L ? 0L : duration));
    }

    public final void seekTo(long position) {
        Player player = currentPane().player;
        if (player != null) {
            // Negative positions are sent as 0; unlike seekBy, there is no upper bound.
            player.seekTo(position < 0L ? 0L : position);
        }
    }

    public final void selectTrack(TrackOption trackOption, int trackType) {
        ExoPlaybackController pane = currentPane();
        Player player = pane.player;

        if (player != null) {
            // groupIndex is looked up among the player's current track groups; an index that no
            // longer exists gives null, and nothing changes.
            ImmutableList groups = player.getCurrentTracks().getGroups();
            Tracks.Group group = (Tracks.Group) ListUtils.getOrNull(trackOption.groupIndex, groups);

            if (group != null) {
                // The override picks the option's track within that group, and the track type is
                // re-enabled in case it had been turned off.
                player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                        .setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), trackOption.trackIndex))
                        .setTrackTypeDisabled(trackType, false).build());
            }
        }
    }

    public final void selectPane(int requested) {
        // Example: in a two-pane layout, a request of 3 becomes 1 and -1 becomes 0.
        int l = CursorUtil.clampInt(requested, 0, ((PaneLayout) layoutState.getValue()).paneCount - 1);
        MutableStateFlow paneIndexState = currentPaneIndex;
        int current = ((Number) paneIndexState.getValue()).intValue();
        ArrayList panes = this.panes;
        // Same index with a player means nothing to do; the same index without a player still
        // reapplies audibility below.
        if (current == l && ((ExoPlaybackController) panes.get(l)).player != null) {
            return;
        }
        int size = panes.size();
        int position = 0;
        int index = 0;
        while (index < size) {
            Object next = panes.get(index);
            index++;
            int nextPosition = position + 1;
            if (position < 0) {
                CharUtils.indexOverflow();
                throw null;
            }
            ExoPlaybackController playerController = (ExoPlaybackController) next;
            // Every other pane is muted before the chosen pane is made audible.
            if (position != l) {
                playerController.setAudible(false);
            }
            position = nextPosition;
        }
        ((ExoPlaybackController) panes.get(l)).setAudible(true);
        Integer selected = l;
        // The index is published before the session moves to the new pane's player.
        paneIndexState.setValue(selected);
        attachMediaSession(((ExoPlaybackController) panes.get(l)).player);
    }

    public final void setVolume(Object volume) {
        ExoPlaybackController playerController = currentPane();
        MutableStateFlow state = playerController.playerState;
        // Only the current pane's state is rewritten, through PlaybackState.copy with the new
        // volume; volumeState is not touched here.
        state.setValue(PlaybackState.copy((PlaybackState) state.getValue(), false, false, false, false, false, 0L, 0L, 0L, false, volume, null, null, null, null, null, null, 130047));
    }

    public final void setLayout(PaneLayout layout) {
        int paneCount = layout.paneCount;
        MutableStateFlow mutableState = layoutState;
        // Same layout is a no-op. Setting the state first means selectPane below clamps with the
        // new pane count.
        if ((PaneLayout) mutableState.getValue() == layout) {
            return;
        }
        mutableState.setValue(layout);
        // Panes from paneCount up to 3 lose their players; switching to two panes releases panes 2
        // and 3 if they have one.
        for (int i = paneCount; i < 4; i++) {
            ArrayList panes = this.panes;
            if (((ExoPlaybackController) panes.get(i)).player != null) {
                AppLogger.log(LogLevel.INFO, "[player] releasing pane " + i + " (layout " + layout.name() + ")", null);
                ((ExoPlaybackController) panes.get(i)).release();
            }
        }
        // If the current pane was just released, selection falls back to pane 0, which also moves
        // audio and the session there.
        if (((Number) currentPaneIndex.getValue()).intValue() >= paneCount) {
            selectPane(0);
        }
    }

    /**
     * Pane 0 is stopped but kept, while panes 1 to 3 are stopped and then released if they have a
     * player.
     */
    public final void stopAll() {
        Job task = playerController;
        if (task != null) {
            task.cancel(null);
        }

        ArrayList panes = this.panes;
        int size = panes.size();
        int index = 0;
        while (index < size) {
            Object next = panes.get(index);
            index++;
            ((ExoPlaybackController) next).stop();
        }

        for (int i = 1; i < 4; i++) {
            if (((ExoPlaybackController) panes.get(i)).player != null) {
                AppLogger.log(LogLevel.INFO, "[player] releasing pane " + i + " (playback stopped)", null);
                ((ExoPlaybackController) panes.get(i)).release();
            }
        }

        MutableStateFlow layoutState = this.layoutState;
        // Layout and index are reset directly rather than through selectPane, so neither
        // setAudible nor attachMediaSession runs here.
        layoutState.setValue(PaneLayout.SINGLE);

        Integer zero = 0;
        MutableStateFlow paneIndexState = this.currentPaneIndex;
        paneIndexState.setValue(zero);
    }
}
