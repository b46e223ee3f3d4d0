/*
 * Wraps one Media3 ExoPlayer per controller: createPlayer builds it lazily from the buffer, codec,
 * tunneling and audio fields, play loads a MediaItemData over an OkHttp data source, and each step
 * publishes a PlaybackState into playerState, which sharedPlayerState wraps for readers. play
 * cancels the pending reconnect and resets attempt before loading, replay restarts the current
 * item through play, stop keeps the player but drops the item, and release discards player, jobs
 * and state. Because createPlayer returns an existing player unchanged, bufferMs, useDefaultCodecs
 * and tunnelingEnabled take effect only for a player built after release. The static helpers turn
 * Media3 Tracks into labels and TrackOption lists for track pickers.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.common.collect.ImmutableList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.media3.common.MimeTypes;

public final class ExoPlaybackController {
    public static final ExoPlaybackControllerCompanion Companion = new ExoPlaybackControllerCompanion();
    public static final AudioAttributes audioAttributes;
    public final Context context;
    public final HttpClient callFactory;
    /**
     * Mode 0 starts audible and is the only mode that may tunnel or keep a 30 s back buffer; any
     * other mode starts muted.
     */
    public final int mode;
    public final PanePlayerListener playerListener;
    /**
     * Holds the current PlaybackState; release puts back the same fresh value the constructor
     * starts with.
     */
    public final MutableStateFlow playerState;
    public final StateFlowWrapper sharedPlayerState;

    /**
     * Set by play and cleared by stop and release; replay does nothing while it is null.
     */
    public MediaItemData currentItem;
    /**
     * Upper buffer target in milliseconds, read only when createPlayer builds a player; see the
     * derivation there.
     */
    public int bufferMs;
    /**
     * Reset to 0 by play and replay, so each new item or manual replay starts a fresh count.
     */
    public int attempt;
    /**
     * False makes createPlayer pick the software-preferring codec selector instead of the default
     * one.
     */
    public boolean useDefaultCodecs;
    /**
     * Drives track selection, volume and audio-focus handling together; change it through
     * setAudible so all three stay in step.
     */
    public boolean audioEnabled;
    /**
     * Null, blank or "off" clears the audio language preference in applyTrackSelection.
     */
    public String preferredAudioLanguage;
    /**
     * Null, "" or "off" disables text tracks; any other value becomes the preferred text language
     * and enables them.
     */
    public String preferredTextLanguage;

    /**
     * Null until createPlayer runs, and null again after release.
     */
    public ExoPlayer player;
    public CoroutineScope coroutineScope;
    /**
     * Runs PanePositionTask; launched only if coroutineScope is set when a new player is built.
     */
    public Job playJob;
    // The pending reconnect (PanePlayerListener's retry), which a new item, stop and release cancel.
    public Job positionJob;

    /**
     * Read only in createPlayer, and honoured only when mode is 0.
     */
    public boolean tunnelingEnabled;

    public ExoPlaybackController(Context context, HttpClient callFactory, int mode) {
        this.context = context;
        this.callFactory = callFactory;
        this.mode = mode;
        MutableStateFlow state = StateFlowKt.MutableStateFlow(new PlaybackState(false, null, 131071));
        this.playerState = state;
        this.sharedPlayerState = new StateFlowWrapper(state);
        // Default 30 s buffer, which createPlayer turns into a 15 s minimum and 30 s maximum.
        this.bufferMs = 30000;
        this.useDefaultCodecs = true;
        this.audioEnabled = mode == 0;
        // One listener for the controller's lifetime, added to each new player and removed in
        // release.
        this.playerListener = new PanePlayerListener(this);
    }

    /**
     * Builds a MediaItem from the item's URL, tagging a MIME type only when the path names a known
     * adaptive streaming format.
     */
    public static MediaItem buildMediaItem(MediaItemData mediaItem) {
        MediaItem.Builder builder = new MediaItem.Builder().setUri(mediaItem.getUrl());
        // Guess the container type from the path, ignoring any query string
        String lowerCase = StringsKt.substringBefore(mediaItem.getUrl(), '?', mediaItem.getUrl()).toLowerCase(Locale.ROOT);
        String mimeType = null;
        // A URL whose path ends in Live.M3U8 with a ?t=1 query lowers to live.m3u8 and is tagged
        // as HLS; .mpd means DASH, and .ism or a /manifest segment means SmoothStreaming.
        if (lowerCase.endsWith(".m3u8")) {
            mimeType = "application/x-mpegURL";
        } else if (lowerCase.endsWith(".mpd")) {
            mimeType = "application/dash+xml";
        } else if (lowerCase.endsWith(".ism") || lowerCase.contains("/manifest")) {
            mimeType = "application/vnd.ms-sstr+xml";
        }
        // With no match the type stays unset, leaving the format to the media source factory.
        if (mimeType != null) {
            builder.setMimeType(mimeType);
        }
        MediaItem item = builder.build();
        return item;
    }

    /**
     * Returns the codecs string, or the sample MIME type when codecs is null, of the first
     * selected track in the first selected group of trackType; null when no such group or track
     * exists.
     */
    public static String selectedTrackLabel(int trackType, Tracks tracks) {
        Object found;
        ImmutableList groups = tracks.getGroups();
        int size = groups.size();
        int position = 0;
        // Linear search that leaves found null when it runs past the last group.
        do {
            if (position >= size) {
                found = null;
                break;
            }
            found = groups.get(position);
            position++;
            if (((Tracks.Group) found).getType() == trackType && ((Tracks.Group) found).isSelected()) {
                break;
            }
        } while (true);
        Tracks.Group group = (Tracks.Group) found;
        if (group == null) {
            return null;
        }
        // Walks the indices from CursorUtil.until(0, group.length) and stops at the first one the
        // group marks selected.
        Iterator indices = CursorUtil.until(0, group.length).iterator();
        Object selectedIndex = null;
        while (indices.hasNext()) {
            Object next = indices.next();
            if (group.isTrackSelected(((Number) next).intValue())) {
                selectedIndex = next;
                break;
            }
        }
        Integer index = (Integer) selectedIndex;
        if (index == null) {
            return null;
        }
        int intValue = index.intValue();
        String codecs = group.getTrackFormat(intValue).codecs;
        return codecs == null ? group.getTrackFormat(intValue).sampleMimeType : codecs;
    }

    /**
     * Lists every track of every group of trackType as a TrackOption whose title joins language,
     * label and type-specific details.
     */
    public static List listTracks(int trackType, Tracks tracks) {
        ArrayList options = new ArrayList();
        ImmutableList groups = tracks.getGroups();
        int size = groups.size();
        int position = 0;
        // groupIndex counts every group, matching or not, so it stays the group's position in
        // tracks.getGroups().
        int groupIndex = 0;
        while (position < size) {
            Object groupObject = groups.get(position);
            position++;
            int nextGroupIndex = groupIndex + 1;
            // Guards the running count against int overflow before it is used.
            if (groupIndex < 0) {
                CharUtils.throwIndexOverflow();
                throw null;
            }
            Tracks.Group group = (Tracks.Group) groupObject;
            if (group.getType() != trackType) {
                groupIndex = nextGroupIndex;
            } else {
                int length = group.length;
                for (int trackIndex = 0; trackIndex < length; trackIndex++) {
                    Format trackFormat = group.getTrackFormat(trackIndex);
                    String trackId = trackFormat.id;
                    if (trackId == null) {
                        // Tracks without a format id get a synthetic one, e.g. "2:0" for the first
                        // track of the third group.
                        trackId = groupIndex + ":" + trackIndex;
                    }
                    ArrayList parts = new ArrayList();
                    String language = trackFormat.language;
                    if (language != null) {
                        // Blank or "und" (undetermined) tags are dropped, so no language part is
                        // added.
                        if (StringUtils.isBlank(language) || language.equals("und")) {
                            language = null;
                        }
                        if (language != null) {
                            Object displayLanguage;
                            // A display-name lookup that throws or comes back blank falls back to
                            // the tag upper-cased, e.g. "fr" to "FR".
                            try {
                                displayLanguage = Locale.forLanguageTag(language).getDisplayLanguage();
                            } catch (Throwable error) {
                                displayLanguage = new Result.Failure(error);
                            }
                            if (displayLanguage instanceof Result.Failure) {
                                displayLanguage = null;
                            }
                            String languageName = (String) displayLanguage;
                            if (languageName != null) {
                                if (StringUtils.isBlank(languageName)) {
                                    languageName = null;
                                }
                                if (languageName == null) {
                                    languageName = language.toUpperCase(Locale.ROOT);
                                }
                            } else {
                                languageName = language.toUpperCase(Locale.ROOT);
                            }
                            parts.add(languageName);
                        }
                    }
                    String trackLabel = trackFormat.label;
                    if (trackLabel != null) {
                        if (StringUtils.isBlank(trackLabel)) {
                            trackLabel = null;
                        }
                        // The label is skipped when it repeats a part already added, such as a
                        // language name equal to the label.
                        if (trackLabel != null && !parts.contains(trackLabel)) {
                            parts.add(trackLabel);
                        }
                    }
                    // In Media3 track type 1 is audio, 2 video and 3 text; each adds its own
                    // details.
                    if (trackType != 1) {
                        if (trackType != 2) {
                            if (trackType == 3 && trackFormat.sampleMimeType != null) {
                                // Subtitles parsed while extracting are application/x-media3-cues; codecs keeps their own type.
                                parts.add(mimeToLabel(MimeTypes.APPLICATION_MEDIA3_CUES.equals(trackFormat.sampleMimeType) && trackFormat.codecs != null ? trackFormat.codecs : trackFormat.sampleMimeType));
                            }
                        } else if (trackFormat.height > 0) {
                            // Video height becomes e.g. "1080p".
                            parts.add(trackFormat.height + "p");
                        }
                    } else {
                        if (trackFormat.sampleMimeType != null) {
                            parts.add(mimeToLabel(trackFormat.sampleMimeType));
                        }
                        if (trackFormat.channelCount > 0) {
                            int channelCount = trackFormat.channelCount;
                            // Channel counts map to layouts: 1 Mono, 2 Stereo, 6 "5.1", 8 "7.1",
                            // anything else e.g. "4 ch".
                            parts.add(channelCount != 1 ? channelCount != 2 ? channelCount != 6 ? channelCount != 8 ? trackFormat.channelCount + " ch" : "7.1" : "5.1" : "Stereo" : "Mono");
                        }
                    }
                    // Only video shows bitrate; 4500000 bits/s becomes "4500 kbps" by integer
                    // division.
                    if (trackFormat.bitrate > 0 && trackType == 2) {
                        parts.add((trackFormat.bitrate / 1000) + " kbps");
                    }
                    // LinkedHashSet drops repeated parts while keeping their order, giving e.g.
                    // "English · AAC · Stereo"; with no parts the title is "Track".
                    String joined = String.join(" · ", new LinkedHashSet<String>(parts));
                    String title = joined.length() == 0 ? "Track" : joined;
                    String trackLanguage = trackFormat.language;
                    boolean isTrackSelected = group.isTrackSelected(trackIndex);
                    options.add(new TrackOption(groupIndex, trackId, title, trackLanguage, isTrackSelected, trackIndex));
                }
                groupIndex = nextGroupIndex;
            }
        }
        // Callers get a read-only view of the list.
        return Collections.unmodifiableList(options);
    }

    /**
     * A short name for a track's sample MIME type, e.g. "AAC" for audio/mp4a-latm or "SRT" for
     * application/x-subrip; an unknown type shows its subtype in upper case.
     */
    public static String mimeToLabel(String mimeType) {
        // Callers pass only non-null types, since a string switch on null throws
        // NullPointerException.
        switch (mimeType) {
            case MimeTypes.AUDIO_AAC: return "AAC";
            case MimeTypes.AUDIO_AC3: return "Dolby Digital";
            case MimeTypes.AUDIO_E_AC3: return "Dolby Digital+";
            case MimeTypes.AUDIO_E_AC3_JOC: return "Dolby Atmos";
            case MimeTypes.AUDIO_AC4: return "AC-4";
            case MimeTypes.AUDIO_TRUEHD: return "TrueHD";
            case MimeTypes.AUDIO_DTS: return "DTS";
            case MimeTypes.AUDIO_DTS_HD: return "DTS-HD";
            case MimeTypes.AUDIO_MPEG: return "MP3";
            case MimeTypes.AUDIO_MPEG_L2: return "MP2";
            case MimeTypes.AUDIO_OPUS: return "Opus";
            case MimeTypes.AUDIO_VORBIS: return "Vorbis";
            case MimeTypes.AUDIO_FLAC: return "FLAC";
            case MimeTypes.TEXT_VTT: return "WebVTT";
            case MimeTypes.APPLICATION_SUBRIP: return "SRT";
            case MimeTypes.TEXT_SSA: return "SSA";
            case MimeTypes.APPLICATION_TTML: return "TTML";
            case MimeTypes.APPLICATION_CEA608:
            case MimeTypes.APPLICATION_CEA708: return "CC";
            case MimeTypes.APPLICATION_DVBSUBS: return "DVB";
            case MimeTypes.APPLICATION_PGS: return "PGS";
            default:
                // With no slash indexOf returns -1, so the whole string is upper-cased;
                // "video/avc" gives "AVC".
                int slash = mimeType.indexOf('/');
                return mimeType.substring(slash + 1).toUpperCase(Locale.ROOT);
        }
    }

    /** The item being played (null once stopped or released). */
    public final MediaItemData getItem() {
        return this.currentItem;
    }

    /**
     * A no-op until createPlayer has built a player, which is why createPlayer calls it right
     * after storing the player; setAudible calls it again on each change.
     */
    public final void applyTrackSelection() {
        Player player = this.player;
        if (player == null) {
            return;
        }
        TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters().buildUpon();
        if (this.audioEnabled) {
            // Audible panes lift any size cap left from a muted phase.
            builder.clearVideoSizeConstraints();
            builder.setTrackTypeDisabled(1, false);
            String audioLanguage = this.preferredAudioLanguage;
            boolean clearAudioLanguage = true;
            if (audioLanguage != null && (!StringUtils.isBlank(audioLanguage) && !audioLanguage.equals("off"))) {
                clearAudioLanguage = false;
            }
            builder.setPreferredAudioLanguage(clearAudioLanguage ? null : audioLanguage);
            String textLanguage = this.preferredTextLanguage;
            if (textLanguage == null || textLanguage.equals("") || textLanguage.equals("off")) {
                builder.setPreferredTextLanguage((String) null);
                builder.setTrackTypeDisabled(3, true);
            } else {
                builder.setPreferredTextLanguage(textLanguage);
                builder.setTrackTypeDisabled(3, false);
            }
        } else {
            // A muted pane caps video at 960x540 and disables audio and text tracks.
            builder.setMaxVideoSize(960, 540);
            builder.setTrackTypeDisabled(1, true);
            builder.setTrackTypeDisabled(3, true);
        }
        player.setTrackSelectionParameters(builder.build());
    }

    /**
     * Returns the existing player if any; otherwise builds one from the current fields, registers
     * the listener, applies track rules and volume, and starts the position task.
     */
    public final ExoPlayer createPlayer() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            return exoPlayer;
        }
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.context);
        // Tunneling is requested only for mode 0 with tunnelingEnabled set.
        trackSelector.setParameters(trackSelector.buildUponParameters().setTunnelingEnabled(this.tunnelingEnabled && this.mode == 0).build());
        // Extension renderer mode 2 prefers extension decoders over platform ones, and decoder
        // fallback lets initialization try another decoder when one fails.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this.context).setExtensionRendererMode(2).setEnableDecoderFallback(true).setMediaCodecSelector(this.useDefaultCodecs ? MediaCodecSelector.DEFAULT : MediaCodecSelector.PREFER_SOFTWARE);
        int maxBufferMs = this.bufferMs;
        DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
        // The minimum buffer is half of bufferMs but at least 5 s, and the maximum at least 15 s:
        // the default 30000 gives 5000-floored 15000 and 30000, while 8000 gives 5000 and 15000,
        // so the minimum never exceeds the maximum.
        int minBufferMs = maxBufferMs / 2;
        if (minBufferMs < 5000) {
            minBufferMs = 5000;
        }
        // Playback starts once 1.5 s is buffered, or 3 s after a rebuffer; mode 0 keeps 30 s of
        // back buffer retained from a keyframe, other modes keep none.
        DefaultLoadControl loadControl = builder.setBufferDurationsMs(minBufferMs, maxBufferMs < 15000 ? 15000 : maxBufferMs, 1500, 3000).setPrioritizeTimeOverSizeThresholds(true).setBackBuffer(this.mode == 0 ? 30000 : 0, true).build();
        // Wake mode 2 is Media3's network mode, which holds wake and Wi-Fi locks during playback;
        // audio focus is handled only when audible, and seeks jump back 10 s or forward 30 s.
        ExoPlayer newPlayer = new ExoPlayer.Builder(this.context).setRenderersFactory(renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).setMediaSourceFactory(new DefaultMediaSourceFactory(new MediaSourceFactoryAdapter(this, new OkHttpDataSource.Factory(this.callFactory)))).setSeekBackIncrementMs(10000L).setSeekForwardIncrementMs(30000L).setAudioAttributes(audioAttributes, this.audioEnabled).setHandleAudioBecomingNoisy(true).setWakeMode(2).build();
        newPlayer.addListener(this.playerListener);
        // Play-when-ready is set before any item exists, so playback begins as soon as play
        // prepares one.
        newPlayer.setPlayWhenReady(true);
        this.player = newPlayer;
        applyTrackSelection();
        newPlayer.setVolume(this.audioEnabled ? 1.0f : 0.0f);
        MutableStateFlow mutableState = this.playerState;
        // Publishes a state derived from the current one for the fresh player.
        mutableState.setValue(PlaybackState.copy((PlaybackState) mutableState.getValue(), false, false, false, false, false, 0L, 0L, 0L, false, null, null, null, null, null, null, null, 131070));
        CoroutineScope scope = this.coroutineScope;
        // Without a scope the player still works, but no position task is started.
        if (scope == null) {
            return newPlayer;
        }
        Job job = this.playJob;
        // Cancels any earlier position task so only one runs.
        if (job != null) {
            job.cancel(null);
        }
        this.playJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PanePositionTask(this));
        return newPlayer;
    }

    /**
     * Starts mediaItem on a new or reused player; userSeek is in milliseconds, and zero or
     * negative starts at the default position.
     */
    public final void play(MediaItemData mediaItem, long userSeek) {
        ExoPlayer player = createPlayer();
        this.currentItem = mediaItem;
        this.attempt = 0;
        // Cancels any retry scheduled for the previous item so it cannot restart that item over
        // this one.
        Job job = this.positionJob;
        if (job != null) {
            job.cancel(null);
        }
        MutableStateFlow mutableState = this.playerState;
        // Publishes a state for the new item, carrying its live flag.
        mutableState.setValue(PlaybackState.copy((PlaybackState) mutableState.getValue(), false, true, false, false, mediaItem.isLive(), 0L, 0L, 0L, false, null, null, null, null, null, null, null, 32707));
        // -9223372036854775807L is the "unset" time, so playback starts at the default position
        player.setMediaItem(buildMediaItem(mediaItem), userSeek > 0L ? userSeek : -9223372036854775807L);
        player.prepare();
        player.play();
    }

    /**
     * Tears down in order: jobs first, then the listener before the player is released so it hears
     * nothing more from it, then drops the player so the next createPlayer rebuilds with current
     * settings.
     */
    public final void release() {
        Job job = this.playJob;
        if (job != null) {
            job.cancel(null);
        }
        this.playJob = null;
        Job job2 = this.positionJob;
        if (job2 != null) {
            job2.cancel(null);
        }
        Player player = this.player;
        if (player != null) {
            player.removeListener(this.playerListener);
        }
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        this.player = null;
        this.currentItem = null;
        // Resets to the constructor's initial state.
        this.playerState.setValue(new PlaybackState(false, null, 131071));
    }

    public final void replay() {
        MediaItemData item = this.currentItem;
        if (item == null) {
            return;
        }
        this.attempt = 0;
        // Live items pass 0, which play treats as unset and so joins at the default position;
        // on-demand items resume at the current position, e.g. 95000 ms, unless it is negative.
        long startPosition = 0L;
        if (!item.isLive()) {
            Player player = this.player;
            if (player != null) {
                long currentPosition = player.getCurrentPosition();
                if (currentPosition >= 0L) {
                    startPosition = currentPosition;
                }
            }
        }
        play(item, startPosition);
    }

    /**
     * Only a real change reapplies track rules, volume and audio focus; without a player only the
     * field changes and createPlayer applies it later.
     */
    public final void setAudible(boolean audible) {
        if (this.audioEnabled != audible) {
            this.audioEnabled = audible;
            applyTrackSelection();
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.setVolume(audible ? 1.0f : 0.0f);
                exoPlayer.setAudioAttributes(audioAttributes, audible);
            }
        }
    }

    /**
     * Halts playback but keeps the player for reuse; the pending retry is cancelled and the item
     * cleared.
     */
    public final void stop() {
        Job job = this.positionJob;
        if (job != null) {
            job.cancel(null);
        }
        Player player = this.player;
        if (player != null) {
            player.stop();
        }
        this.currentItem = null;
        MutableStateFlow mutableState = this.playerState;
        // The last error survives into the new state, along with whether a player exists.
        PlayerError error = ((PlaybackState) mutableState.getValue()).error;
        mutableState.setValue(new PlaybackState(this.player != null, error, 130046));
    }

    static {
        // One attribute set shared by every instance; whether it claims audio focus is passed
        // separately together with audioEnabled.
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(1).setContentType(3).build();
        audioAttributes = attributes;
    }
}
