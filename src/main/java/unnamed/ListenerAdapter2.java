/*
 * One class acts as a media3 Consumer, a track info factory and a gx, with classId choosing the
 * forwarding each call performs. target, firstArg and secondArg carry the arguments in fixed
 * positions. accept passes the listener to an HlsInterstitialsAdsLoader or EventDispatcher helper,
 * b attaches work to the given completer, and create forwards to DefaultTrackSelector.g. The
 * fields are cast at call time, so a classId that does not match them throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ListenerAdapter2 implements DefaultTrackSelector.TrackInfo.Factory, Consumer, gx {
   public final int classId;
   public final Object target;
   public final Object firstArg;
   public final Object secondArg;

   public ListenerAdapter2(Object target, Object firstArg, Object secondArg, int classId) {
      this.classId = classId;
      this.target = target;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }

   /**
    * classId values 1 and 2 forward to HlsInterstitialsAdsLoader helpers. Any other value treats
    * the fields as an EventDispatcher, a MediaPeriodId and a MediaLoadData.
    */
   @Override
   public final void accept(Object listener) {
      Object second = this.secondArg;
      Object first = this.firstArg;
      Object target = this.target;
      switch (this.classId) {
         case 1:
            HlsInterstitialsAdsLoader.d((AdsMediaSource)target, first, (Timeline)second, (HlsInterstitialsAdsLoader.Listener)listener);
            break;
         case 2:
            HlsInterstitialsAdsLoader.a((MediaItem)target, first, (AdViewProvider)second, (HlsInterstitialsAdsLoader.Listener)listener);
            break;
         default:
            MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher)target, (MediaSource.MediaPeriodId)first, (MediaLoadData)second, (MediaSourceEventListener)listener);
      }

   }

   /**
    * The completer's fallbackFuture may be null, and a listener is registered on it, through
    * d31.INSTANCE, only when it is present.
    */
   @Override
   public final Object b(fx completer) {
      d31 directExecutor = d31.INSTANCE;
      Object second = this.secondArg;
      Object first = this.firstArg;
      Object target = this.target;
      switch (this.classId) {
         case 3: {
            // Looks up a ra2 from the context and wraps it in a RunnableDispatcher registered on
            // the completer's future. It then launches block with the suspend lambda in a scope
            // built from the same context and returns whatever CoroutineLauncher.I returns.
            ro0 context = (ro0)target;
            ep0 block = (ep0)first;
            dr1 suspendLambda = (dr1)second;
            ra2 parent = (ra2)context.V(Variant.x);
            RunnableDispatcher cancelTask = new RunnableDispatcher(24, parent);
            Node2 cancellationFuture = completer.fallbackFuture;
            if (cancellationFuture != null) {
               cancellationFuture.addListener(cancelTask, directExecutor);
            }

            CoroutineScope scope = CharUtils.h(context);
            DispatchingSuspendLambda launched = new DispatchingSuspendLambda(suspendLambda, completer, null, 28);
            return CoroutineLauncher.I(scope, null, block, launched, 1);
         }
         default: {
            Executor executor = (Executor)target;
            String debugTag = (String)first;
            Action action = (Action)second;
            // The listener on the completer's future and the runnable given to the executor share
            // this one flag, so both see the same state.
            AtomicBoolean cancelled = new AtomicBoolean(false);
            FlagRunnable listener = new FlagRunnable(cancelled, 0);
            Node2 cancellationFuture = completer.fallbackFuture;
            if (cancellationFuture != null) {
               cancellationFuture.addListener(listener, directExecutor);
            }

            executor.execute(new GuardedRunnable(cancelled, completer, action, 0));
            // The debug tag is returned at once, without waiting for the action to run.
            return debugTag;
         }
      }
   }

   /**
    * create ignores classId and passes all three fields through to DefaultTrackSelector.g
    * unchanged.
    */
   @Override
   public final List create(int rendererIndex, TrackGroup group, int[] support) {
      return DefaultTrackSelector.g((DefaultTrackSelector.Parameters)this.target, (String)this.firstArg, (String)this.secondArg, rendererIndex, group, support);
   }
}
