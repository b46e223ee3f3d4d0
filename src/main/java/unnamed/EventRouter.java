/*
 * Packs a target, an argument and an integer mode into one object that can serve as several
 * single-method callbacks: frame release, listener events, an extractors factory, a consumer, a
 * scan step and a future completer. Each callback casts target and argument to the types its
 * branch expects and forwards them, so the objects given at construction must match the interface
 * the instance is handed to, or a ClassCastException follows. advance, process, createExtractors
 * and invoke(Object, FlagSet) ignore mode and use one fixed cast.
 */
package unnamed;

import android.hardware.HardwareBuffer;
import android.net.Uri;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.video.AsyncFrame;
import androidx.media3.common.video.SyncFenceWrapper;
import androidx.media3.effect.BitmapToHardwareBufferProcessor;
import androidx.media3.effect.HardwareBufferFrame;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.transformer.PacketConsumerToFrameProcessorAdapter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class EventRouter implements HardwareBufferFrame.ReleaseCallback, ListenerSet.Event,
        ListenerSet.IterationFinishedEvent, ExtractorsFactory, Consumer, Advanceable, CompleterResolver {
    /**
     * Selects the branch in accept, invoke(Object) and release; a mode not listed in a switch
     * falls to that switch's default, so for example mode 5 in invoke reaches the CueGroup call.
     */
    public final int mode;
    public final Object target;
    public final Object argument;

    public EventRouter(Object target, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Steps a scan once unless it has already finished: prepares the ScanState, moves the cursor
     * to the next position in the buffer, then checks for more input at position plus offset and
     * stores the negated answer in finished. Once finished is true, later calls return true
     * without touching the cursor. Example: if nextPosition returns 12 and offset is 3, hasMore is
     * asked about 15.
     */
    @Override
    public final boolean advance() {
        ScanState arg = (ScanState) this.target;
        ScanCursor arg2 = (ScanCursor) this.argument;
        boolean done = arg.finished;
        if (!done) {
            arg.prepare();
            arg2.position = ScanCursor.nextPosition(arg.buffer, arg2.position);
            done = !arg.hasMore(arg.source, arg2.position + arg2.offset);
            arg.finished = done;
        }
        return done;
    }
    /**
     * Mode 15 passes the AdsMediaSource target, AdPlaybackState argument and listener to
     * HlsInterstitialsAdsLoader.j; mode 16 passes dispatcher, MediaLoadData and listener to
     * EventDispatcher.e; any other mode passes the SubtitleExtractor, AtomicLong and
     * CuesWithTiming to SubtitleExtractor.a.
     */
    @Override
    public final void accept(final Object invocation) {
        switch (mode) {
            case 15:
                HlsInterstitialsAdsLoader.j((AdsMediaSource) target, (AdPlaybackState) this.argument, (HlsInterstitialsAdsLoader.Listener) invocation);
                break;
            case 16:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) target, (MediaLoadData) this.argument, (MediaSourceEventListener) invocation);
                break;
            default:
                SubtitleExtractor.a((SubtitleExtractor) target, (AtomicLong) this.argument, (CuesWithTiming) invocation);
                break;
        }
    }
    /**
     * Runs the Action on the target Executor for a FutureCompleter. One AtomicBoolean is shared
     * between a FlagRunnable attached as a listener to the completer's future and the
     * FlagGuardedTask given to the executor. The listener is attached only when the future is
     * non-null; the task is submitted either way, and mj5.a is returned at once without waiting.
     */
    @Override
    public final Object process(FutureCompleter underlying) {
        Executor executor = (Executor) this.target;
        Action action = (Action) this.argument;
        AtomicBoolean done = new AtomicBoolean(false);

        final FlagRunnable listenerApi32 = new FlagRunnable(done, 1);
        ListenableResult future = underlying.future;
        if (future != null) {
            future.addListener(listenerApi32, InlineExecutor.INSTANCE);
        }

        executor.execute(new FlagGuardedTask(done, underlying, action, 1));

        return mj5.a;
    }
    /**
     * Builds extractors by passing the Format argument and the factory target to
     * DefaultMediaSourceFactory.a.
     */
    @Override
    public final Extractor[] createExtractors() {
        Format arg2 = (Format) this.argument;
        return DefaultMediaSourceFactory.a((DefaultMediaSourceFactory) this.target, arg2);
    }
    /**
     * Analytics listener event: in every branch target is cast to EventTime and obj to
     * AnalyticsListener; the mode picks the payload type the argument is cast to and the
     * DefaultAnalyticsCollector helper that receives all three.
     */
    @Override
    public final void invoke(final Object obj) {
        switch (mode) {
            case 2:
                DefaultAnalyticsCollector.H((AnalyticsListener.EventTime) target, (PlaybackParameters) this.argument, (AnalyticsListener) obj);
                break;
            case 3:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) target, (TrackSelectionParameters) this.argument, (AnalyticsListener) obj);
                break;
            case 4:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) target, (Player.Commands) this.argument, (AnalyticsListener) obj);
                break;
            case 6:
                DefaultAnalyticsCollector.g((AnalyticsListener.EventTime) target, (AudioAttributes) this.argument, (AnalyticsListener) obj);
                break;
            case 7:
                DefaultAnalyticsCollector.D((AnalyticsListener.EventTime) target, (Metadata) this.argument, (AnalyticsListener) obj);
                break;
            case 8:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) target, (Tracks) this.argument, (AnalyticsListener) obj);
                break;
            case 9:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) target, (KeyRequestInfo) this.argument, (AnalyticsListener) obj);
                break;
            case 10:
                DefaultAnalyticsCollector.L((AnalyticsListener.EventTime) target, (List) this.argument, (AnalyticsListener) obj);
                break;
            case 11:
                DefaultAnalyticsCollector.z((AnalyticsListener.EventTime) target, (DeviceInfo) this.argument, (AnalyticsListener) obj);
                break;
            case 12:
                DefaultAnalyticsCollector.p((AnalyticsListener.EventTime) target, (VideoSize) this.argument, (AnalyticsListener) obj);
                break;
            default:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) target, (CueGroup) this.argument, (AnalyticsListener) obj);
                break;
        }
    }
    /**
     * The SyncFenceWrapper is forwarded together with target and argument; modes 0 and 1 go to
     * BitmapToHardwareBufferProcessor helpers with differing argument orders, and any other mode
     * goes to the adapter.
     */
    @Override
    public final void release(SyncFenceWrapper wrapper) {
        switch (mode) {
            case 0:
                BitmapToHardwareBufferProcessor processor = (BitmapToHardwareBufferProcessor) target;
                BitmapToHardwareBufferProcessor.q((HardwareBuffer) this.argument, wrapper, processor);
                break;
            case 1:
                BitmapToHardwareBufferProcessor.w((HardwareBufferFrame) target, (HardwareBufferFrame) this.argument, wrapper);
                break;
            default:
                PacketConsumerToFrameProcessorAdapter.w((PacketConsumerToFrameProcessorAdapter) target, (AsyncFrame) this.argument, wrapper);
                break;
        }
    }
    /**
     * This setter and the two below return this without storing their argument, so they do not
     * change the extractors produced.
     */
    public final ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int maxSamplesPerRead) {
        return this;
    }
    @Override
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return this;
    }
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
        return this;
    }
    /**
     * The Uri and map are ignored; extractors are built exactly as by the no-argument form.
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }
    /**
     * Forwards the collector target, Player argument, listener and FlagSet to
     * DefaultAnalyticsCollector.A.
     */
    @Override
    public final void invoke(final Object listener, FlagSet flags) {
        DefaultAnalyticsCollector.A((DefaultAnalyticsCollector) this.target, (Player) this.argument, (AnalyticsListener) listener, flags);
    }
}
