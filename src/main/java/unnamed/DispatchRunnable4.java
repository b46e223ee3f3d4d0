/*
 * Runs one deferred action chosen by an int code, so a single Runnable class can stand in for many
 * two-argument callbacks. Types 0 through 23 each cast first and second to the types that case
 * expects and pass them to one call. Any other type runs the subscription branch at the end. Only
 * case 8 takes a lock, and only case 16 needs cleanup after its call. The object holds no state
 * beyond its three final fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;

import androidx.media3.common.Format;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;
import androidx.media3.common.video.Frame;
import androidx.media3.common.video.SurfaceHolderFrameWriter;
import androidx.media3.effect.MultipleInputVideoGraph;
import androidx.media3.effect.PassthroughShaderProgram;
import androidx.media3.effect.SimpleGlFrameProcessor;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.session.SessionToken;
import androidx.media3.transformer.PacketConsumerToFrameProcessorAdapter;
import androidx.media3.transformer.SurfaceAssetLoader;
import androidx.media3.ui.PlayerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Selects the branch in run. No check ties it to the runtime types of first and second.
     */
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * Argument order differs from field order, since type comes last. Nothing is checked here, so
     * a mismatched pair fails only when run executes.
     */
    public DispatchRunnable4(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // The casts in each case are unchecked until run. A wrong pairing throws
        // ClassCastException on the executing thread, not where the task was built.
        switch (type) {
            case 0: {
                MultipleInputVideoGraph.b((MultipleInputVideoGraph) this.first, (Exception) this.second);
                return;
            }
            case 1: {
                NetworkTypeObserver.a((NetworkTypeObserver) this.first, (Context) this.second);
                return;
            }
            case 2: {
                OfflineLicenseHelper.b((OfflineLicenseHelper) this.first, (ResultCallback) this.second);
                return;
            }
            case 3: {
                ((ActionQueue) this.first).submit((Request) this.second, mj5.a);
                return;
            }
            case 4: {
                PacketConsumerToFrameProcessorAdapter.o((PacketConsumerToFrameProcessorAdapter) this.first, (Exception) this.second);
                return;
            }
            case 5: {
                PassthroughShaderProgram.a((PassthroughShaderProgram) this.first, (Exception) this.second);
                return;
            }
            case 6: {
                PlayerView.a((PlayerView) this.first, (Bitmap) this.second);
                return;
            }
            case 7: {
                PreloadMediaSource.f((PreloadMediaSource) this.first, (Timeline) this.second);
                return;
            }
            case 8: {
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.first;
                StateChange stateChange = (StateChange) this.second;
                Object object = listenerRegistry.lock;
                // Notification happens while holding the registry's lock, so it is serialized with
                // other code that synchronizes on the same object. The size is read once before
                // the loop, so listeners appended during this pass are not called. Each listener
                // gets the change with false as its second argument.
                synchronized (object) {
                    ArrayList listeners = listenerRegistry.listeners;
                    int size = listeners.size();
                    int count = 0;
                    while (count < size) {
                        Object object2 = listeners.get(count);
                        StateListener stateListener = (StateListener)object2;
                        stateListener.onStateChanged(stateChange, false);
                        ++count;
                    }
                    return;
                }
            }
            case 9: {
                SessionToken.a((SessionTokenHolder) this.first, (SessionTokenProvider) this.second);
                return;
            }
            case 10: {
                SimpleBasePlayer.g0((SimpleBasePlayer) this.first, (StateEvent) this.second);
                return;
            }
            case 11: {
                SimpleGlFrameProcessor.z((SimpleGlFrameProcessor) this.first, (Frame) this.second);
                return;
            }
            case 12: {
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.first, (SurfaceTexture) this.second);
                return;
            }
            case 13: {
                SurfaceAssetLoader.b((SurfaceAssetLoader) this.first, (Format) this.second);
                return;
            }
            case 14: {
                SurfaceHolderFrameWriter.i((SurfaceHolderFrameWriter) this.first, (IOException) this.second);
                return;
            }
            case 15: {
                SectionSyncManager sectionSyncManager = (SectionSyncManager) this.first;
                SourceHolder sourceHolder = (SourceHolder) this.second;
                ((d24) sectionSyncManager.job).z(sourceHolder, 3);
                return;
            }
            case 16: {
                Runnable command = (Runnable) this.first;
                Releasable releasable = (Releasable) this.second;
                // finally makes release run whether the command returns or throws. A thrown
                // exception still propagates after release has run.
                try {
                    command.run();
                    return;
                } finally {
                    releasable.release();
                }
            }
            case 17: {
                Util.b((ResultCallback) this.first, (StateEvent) this.second);
                return;
            }
            case 18: {
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) this.first, (String) this.second);
                return;
            }
            case 19: {
                VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher) this.first, (VideoSize) this.second);
                return;
            }
            case 20: {
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) this.first, (Exception) this.second);
                return;
            }
            case 21: {
                VideoRendererEventListener.EventDispatcher.k((VideoRendererEventListener.EventDispatcher) this.first, (CodecParameters) this.second);
                return;
            }
            case 22: {
                WakeLockManager.b((WakeLockManager) this.first, (AtomicBoolean) this.second);
                return;
            }
            case 23: {
                WifiLockManager.b((WifiLockManager) this.first, (AtomicBoolean) this.second);
                return;
            }
        }
        // Reached for every type outside 0 to 23, including negative values. Nothing happens if
        // the subscription is already closed. The publisher is stored before subscribe is called,
        // so the subscription already holds its publisher if subscribe calls back into it.
        Subscription subscription = (Subscription) this.first;
        Publisher publisher = (Publisher) this.second;
        if (!subscription.closed) {
            subscription.publisher = publisher;
            publisher.subscribe(subscription);
        }
    }
}
