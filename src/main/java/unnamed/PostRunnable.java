/*
 * Runs one deferred action chosen by an integer kind that is fixed at construction, so a single
 * Runnable type can be posted for many unrelated targets. The constructor stores the kind and its
 * target. run switches on the kind, casts the target to the type that case expects, and then
 * either calls a method on it or hands it to a static helper. A kind whose target has a different
 * runtime type fails with a ClassCastException only when run executes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.ActionMode;

import androidx.media3.common.VideoFrameProcessor;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.video.FrameProcessor;
import androidx.media3.effect.DefaultHardwareBufferEffectsPipeline;
import androidx.media3.effect.GlTextureFrame;
import androidx.media3.effect.MultipleInputVideoGraph;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaSessionService;
import androidx.media3.transformer.CompositionPlayer;
import androidx.media3.transformer.EncoderFrameWriter;
import androidx.media3.transformer.GlEncoderFrameWriter;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;

import java.nio.MappedByteBuffer;

public final class PostRunnable implements Runnable {
  public final int kind;
  /**
   * The object the chosen branch acts on. Its runtime type must match the cast in that branch, and
   * only case 24 checks it for null.
   */
  public final Object target;
  public PostRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Object target = this.target;
    // Many cases only cast the target and pass it to a static method of the cast type, so their
    // effect lives in those methods.
    switch(kind) {
      case 0:
        ((RefreshTask)target).execute();
        return;
      case 1:
        AdsMediaSource.d((AdsMediaSource)target);
        return;
      case 2:
        final ContentRoot contentRoot = (ContentRoot)target;
        // Layout is forced and finished before semantics are checked, so the check sees the
        // updated tree. Each trace section is closed in finally even if its step throws.
        Trace.beginSection("measureAndLayout");
        try {
          InputSession session = contentRoot.inputSession;
          int apiLevel = PlatformInfo.apiLevel;
          session.measureAndLayout(true);
        } finally {
          Trace.endSection();
        }
        Trace.beginSection("checkForSemanticsChanges");
        try {
          contentRoot.checkSemantics();
        } finally {
          Trace.endSection();
        }
        // Cleared only after both steps return. If either step throws, the flag stays set.
        contentRoot.needsLayout = false;
        return;
      case 3:
        final ContentCaptureTracker contentCaptureTracker = (ContentCaptureTracker)target;
        // Nothing runs while tracking is disabled, and pending keeps its value.
        if (contentCaptureTracker.isEnabled()) {
          Trace.beginSection("ContentCapture:changeChecker");
          try {
            InputSession session = contentCaptureTracker.session;
            int apiLevel = PlatformInfo.apiLevel;
            session.measureAndLayout(true);
            final ViewIdSet knownIds = contentCaptureTracker.knownIds;
            final int[] elements = knownIds.ids;
            final long[] control = knownIds.control;
            // Scan the occupied slots of the id set, eight per control word, and report ids that are gone.
            final int lastGroup = control.length - 2;
            // With fewer than two control words there is no group to scan, and the loop is
            // skipped.
            if (lastGroup >= 0) {
              int group = 0;
              while (true) {
                long word = control[group];
                // A group is skipped when each of its eight bytes has the high bit set and the low
                // bit clear, which means no slot in it is occupied.
                if (((~word << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
                  // Gives 8 for every group before the last and 7 for the last. At group ==
                  // lastGroup the difference is 0, ~0 is -1, and -1 >>> 31 is 1.
                  final int slots = 8 - (~(group - lastGroup) >>> 31);
                  for (int j = 0; j < slots; ++j) {
                    // The low byte of word describes slot j. A value below 128, with the high bit
                    // clear, marks an occupied slot.
                    if ((word & 0xFFL) < 128L) {
                      // Slots map to elements by group * 8 + j, so group 2, slot 3 reads
                      // elements[19].
                      final int id = elements[(group << 3) + j];
                      // Each previously known id that is absent from the current nodes gets one
                      // disappear event and one change signal.
                      if (!contentCaptureTracker.currentNodes().contains(id)) {
                        contentCaptureTracker.pendingEvents.add(new ViewEvent(id, contentCaptureTracker.eventTime, ViewVisibilityEvent.VIEW_DISAPPEAR, null));
                        contentCaptureTracker.changes.send(UnitValue.INSTANCE);
                      }
                    }
                    // Shifts so the next slot's byte moves into the low eight bits.
                    word >>= 8;
                  }
                  // Only the last group has fewer than eight slots, so this ends the scan after
                  // that group.
                  if (slots != 8) {
                    break;
                  }
                }
                if (group == lastGroup) {
                  break;
                }
                ++group;
              }
            }
            Trace.beginSection("ContentCapture:sendAppearEvents");
            try {
              contentCaptureTracker.sendAppearEvents(session.getSemanticsOwner().getRoot(), contentCaptureTracker.snapshot);
            } finally {
              Trace.endSection();
            }
            // The current nodes become the baseline for the next comparison before the queued
            // events are dispatched. pending is cleared last and stays set if any earlier step
            // throws.
            contentCaptureTracker.updatePreviousNodes(contentCaptureTracker.currentNodes());
            contentCaptureTracker.dispatchEvents();
            contentCaptureTracker.pending = false;
          } finally {
            Trace.endSection();
          }
        }
        return;
      case 4:
        final ViewActionScope viewActionScope = (ViewActionScope)target;
        final ActionMode actionMode = viewActionScope.actionMode;
        if (actionMode != null) {
          // Does nothing when no action mode is active.
          actionMode.finish();
        }
        return;
      case 5:
        AudioCapabilitiesReceiver.a((AudioCapabilitiesReceiver)target);
        return;
      case 6:
        AudioTrackAudioOutput.b((ListenerSet)target);
        return;
      case 7:
        final ReleaseTask releaseTask = (ReleaseTask)target;
        ReleaseTask.releaseNow(releaseTask);
        return;
      case 8:
        final PendingTask pendingTask = (PendingTask)target;
        final Runnable runnable = pendingTask.runnable;
        if (runnable != null) {
          runnable.run();
          // Cleared only after the runnable returns, so a repeated run does nothing. If the
          // runnable throws, it stays set and a later run calls it again.
          pendingTask.runnable = null;
        }
        return;
      case 9:
        BackPressDialog.invokeSuperOnBackPressed((BackPressDialog)target);
        return;
      case 10:
        CompositionPlayer.q0((CompositionPlayer)target);
        return;
      case 11:
        DefaultAnalyticsCollector.R((DefaultAnalyticsCollector)target);
        return;
      case 12:
        DefaultAudioSink.b((DefaultAudioSink)target);
        return;
      case 13:
        ((FrameProcessor.Listener)target).onWakeup();
        return;
      case 14:
        DefaultHardwareBufferEffectsPipeline.b((EffectsHolder)target);
        return;
      case 15:
        DefaultPreloadManager.k((DefaultPreloadManager)target);
        return;
      case 16:
        DefaultTimeBar.b((DefaultTimeBar)target);
        return;
      case 17:
        DefaultTrackSelector.c((DefaultTrackSelector)target);
        return;
      case 18:
        ((VideoFrameProcessor.Listener)target).onEnded();
        return;
      case 19:
        ((EncoderFrameWriter.Listener)target).onEndOfStream();
        return;
      case 20:
        // Load the emoji font, build its metadata and report the result or the failure to the listener.
        final FontLoader fontLoader = (FontLoader)target;
        synchronized (fontLoader.lock) {
          // Without a listener the font is never fetched and finish is not called.
          if (fontLoader.listener == null) {
            return;
          }
        }
        try {
          final FontResult fontResult = fontLoader.fetchFonts();
          final int status = fontResult.status;
          if (status == 2) {
            // Acquire the lock once before the status is checked.
            synchronized (fontLoader.lock) {}
          }
          // Any non-zero status, including 2, throws here and lands in the catch block, which
          // reports it to the listener.
          if (status != 0) {
            throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
          }
          final int traceLevel = TraceConfig.enabled;
          Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
          SectionSyncManager finalConfig;
          try {
            final Context context = fontLoader.context;
            final FontResult[] array = { fontResult };
            final AnimationRunner compat = TypefaceHolder.compat;
            Trace.beginSection(SectionNames.sectionName("TypefaceCompat.createFromFontInfo"));
            Typeface fromFontInfo;
            try {
              fromFontInfo = compat.createFromFontInfo(context, array);
            } finally {
              Trace.endSection();
            }
            final MappedByteBuffer openBuffer = PagingHelper.openBuffer(fontLoader.context, fontResult.loaderId);
            // Both the typeface and the mapped font buffer are required. A null from either throws
            // and is reported as a failure.
            if (openBuffer == null || fromFontInfo == null) {
              throw new RuntimeException("Unable to open file.");
            }
            Trace.beginSection("EmojiCompat.MetadataRepo.create");
            try {
              // The metadata read from the mapped buffer is paired with the typeface, and the pair
              // is later handed to the listener.
              finalConfig = new SectionSyncManager(fromFontInfo, PagingHelper.readMetadata(openBuffer));
            } finally {
              Trace.endSection();
            }
          } finally {
            Trace.endSection();
          }
          synchronized (fontLoader.lock) {
            // The listener is read again under the lock because it may have been cleared during
            // the fetch. In that case the result is dropped, but finish still runs.
            final AppUtils2 listener = fontLoader.listener;
            if (listener != null) {
              listener.dispatchAction(finalConfig);
            }
          }
          fontLoader.finish();
          return;
        } catch (Throwable t2) {
          // Receives anything thrown while fetching or building, including the status and file
          // errors above, and passes it to the listener if one is still set.
          synchronized (fontLoader.lock) {
            final AppUtils2 listener2 = fontLoader.listener;
            if (listener2 != null) {
              listener2.handleFailure(t2);
            }
          }
          // finish runs on both the success path and the failure path whenever a listener was
          // present at the start.
          fontLoader.finish();
          return;
        }

      case 21:
        ((GlEncoderFrameWriter.Listener)target).onEndOfStream();
        return;
      case 22:
        GlTextureFrame.b((GlTextureFrame)target);
        return;
      case 23:
        ((HlsSampleStreamWrapper.Callback)target).onPrepared();
        return;
      case 24:
        final CancellableWork job = (CancellableWork)target;
        // A null job makes this case a no-op.
        if (job != null) {
          job.cancel(null);
        }
        return;
      case 25:
        ((MediaController)target).release();
        return;
      case 26:
        MediaSessionService.h((MediaSessionService)target);
        return;
      case 27:
        MultipleInputVideoGraph.c((MultipleInputVideoGraph)target);
        return;
      case 28:
        PlaybackVideoGraphWrapper.b((PlaybackVideoGraphWrapper)target);
        return;
      default:
        // Reached for every kind not matched above, including negative values and values above 28.
        PlayerControlView.b((PlayerControlView)target);
    }
  }
}
