package unnamed;

import android.media.metrics.MediaItemInfo;
import android.net.Uri;
import android.view.WindowManager;

import androidx.media3.common.GlTextureInfo;
import androidx.media3.common.Metadata;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.video.SyncFenceWrapper;
import androidx.media3.effect.GlTextureFrame;
import androidx.media3.effect.HardwareBufferFrame;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.transformer.EncoderSelector;
import androidx.media3.transformer.EncoderUtil;
import androidx.media3.transformer.FrameWriterToHardwareBufferFrameQueueAdapter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PlatformAdapter implements TextOutput, MetadataOutput, DrmSessionManager.DrmSessionReference, SpeedAdjuster, EncoderSelector, CueReleaseHandler, ExtractorsFactory, HardwareBufferFrame.ReleaseCallback, ExoMediaDrm.Provider, Consumer {
    public final int type;

    public PlatformAdapter(int i) {
        this.type = i;
    }

    public static MediaItemInfo asMediaItemInfo(Object obj) {
        return (MediaItemInfo) obj;
    }

    public static void throwUnsupported() {
        throw new UnsupportedCallException();
    }

    public static void throwIllegalArgumentSentence(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).append('.').toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    public static void throwIllegalState(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString().toString());
    }

    public static void sneakyThrowIOException(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgument(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void sneakyThrowFileNotFound(Object value, String prefix) {
        try {
            throw new FileNotFoundException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void failArgument(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIOException(Object value, String prefix) throws IOException {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IOException(message);
    }

    @Override
    public final Extractor[] createExtractors() {
        switch (this.type) {
            case 13:
                return new Extractor[0];
            case 16:
                return FlacExtractor.a();
            case 17:
                return FlvExtractor.a();
            default:
                return FragmentedMp4Extractor.b();
        }
    }

    @Override
    public final ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        return FrameworkMediaDrm.b(uuid);
    }

    @Override
    public final void accept(Object obj) {
        GlTextureFrame.a((GlTextureInfo) obj);
    }

    @Override
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        return this;
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return this;
    }

    @Override
    public final float adjustSpeed(float f) {
        return f;
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.type) {
            case 13:
                return new Extractor[0];
            case 16:
                return FlacExtractor.a();
            case 17:
                return FlvExtractor.a();
            default:
                return FragmentedMp4Extractor.b();
        }
    }

    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void release() {
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return this;
    }

    @Override
    public final TrackGroups selectEncoderInfos(String str) {
        TrackGroups supportedEncoders = EncoderUtil.getSupportedEncoders(str);
        TrackGroups filtered = TrackGroups.copyOf(MapUtils.filter(supportedEncoders, new EncoderFilter(str, 0)));
        if (filtered.isEmpty()) {
            return supportedEncoders;
        }
        return filtered;
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        DefaultRendererCapabilitiesList.Factory.a(metadata);
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        DefaultRendererCapabilitiesList.Factory.b(cueGroup);
    }

    @Override
    public final void release(SyncFenceWrapper syncFenceWrapper) {
        switch (this.type) {
            case 21:
                FrameWriterToHardwareBufferFrameQueueAdapter.a(syncFenceWrapper);
                return;
            default:
                HardwareBufferFrame.a(syncFenceWrapper);
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
