/*
 * Runs one of several actions chosen by an integer kind, carrying one target and two arguments
 * that each action casts to the types it needs. Kind 0 starts an action mode and kind 9 loads the
 * emoji font configuration. Kind 11 finishes a work runner, kind 6 cancels related work, and the
 * default branch starts work on a processor. The other kinds forward their three values to static
 * helpers of media and utility classes. Callers must store objects of exactly the types the chosen
 * kind casts to, or run throws ClassCastException. The default branch creates a kind 11 task as
 * the completion listener of the work it launches, so both branches lock the same processor.
 */
package unnamed;

import android.hardware.HardwareBuffer;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.ActionMode;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.common.video.AsyncFrame;
import androidx.media3.common.video.SyncFenceWrapper;
import androidx.media3.effect.BitmapToHardwareBufferProcessor;
import androidx.media3.effect.SimpleGlFrameProcessor;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.transformer.PacketConsumerToFrameProcessorAdapter;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchTask implements Runnable {

    /**
     * Selects the branch of run: values 0 to 16 have their own cases and any other value goes to
     * the default branch.
     */
    public final int kind;
    /**
     * The object the action works on; its type depends on kind.
     */
    public final Object target;
    public final Object argumentOne;
    /**
     * Its type depends on kind; the default branch never reads it.
     */
    public final Object argumentTwo;

    /**
     * Stores the values as given; nothing is checked until run casts them.
     */
    public DispatchTask(Object target, Object argumentOne, Object argumentTwo, int kind) {
        this.kind = kind;
        this.target = target;
        this.argumentOne = argumentOne;
        this.argumentTwo = argumentTwo;
    }

    /**
     * Kind 9: builds the emoji configuration from the loader's context, gives the executor to the
     * metadata loader, then starts loading with a callback that wraps the init callback and the
     * executor.
     */
    private void initEmojiCompat() {
        EmojiFontLoader emojiCompat = (EmojiFontLoader) target;
        LoaderCallback initCallback = (LoaderCallback) argumentOne;
        ThreadPoolExecutor executorService = (ThreadPoolExecutor) argumentTwo;

        try {
            EmojiConfig typeface = FlowUtilsKt.createEmojiConfig(emojiCompat.context);
            if (typeface != null) {
                FontMetadataLoader loader = (FontMetadataLoader) typeface.metadataLoader;
                // The executor is assigned while holding the loader's lock and before load is
                // called, so it is in place when loading begins.
                synchronized (loader.lock) {
                    loader.executor = executorService;
                }
                ((MetadataLoader) typeface.metadataLoader).load(new LoadCallback(initCallback, executorService));
            }
            else
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
        }
        catch (Throwable th) {
            // Any throwable, including the one thrown for a missing configuration, is reported to
            // the init callback, and the executor is shut down so it is not left running after a
            // failed start.
            initCallback.onFailed(th);
            executorService.shutdown();
        }
    }

    /**
     * Kind 11, attached as the listener of a work runner's future: reads the future's Boolean
     * result, removes the runner only if it is still the one registered for its id, then tells
     * every executed listener the id and whether scheduling is needed.
     */
    private void checkAndRemoveWork() {
        WorkProcessor work = (WorkProcessor) target;
        FutureHolder future = (FutureHolder) argumentOne;
        WorkRunner completion = (WorkRunner) argumentTwo;

        // Starts at true, so an interrupted or failed future still reports that the work needs
        // scheduling.
        boolean needsScheduling = true;
        try {
            // The task is added as a listener on the future, so get is reached after the future
            // has completed.
            needsScheduling = (Boolean) future.listenableFuture.get();
        }
        catch (InterruptedException | ExecutionException e) {
            // keeps needsScheduling at true
        }

        synchronized (work.lock) {
            GenerationalId globalWorkSpecDependencies = WorkSpecIds.generationalIdOf(completion.workSpec);
            String workSpecId = globalWorkSpecDependencies.workSpecId;
            // The identity check stops an older runner's completion from removing a newer runner
            // registered under the same id.
            if (work.findWorker(workSpecId) == completion) {
                work.removeWorker(workSpecId);
            }
            WorkLogger.get().getClass();
            ArrayList listeners = work.listeners;
            int size = listeners.size();
            int index = 0;
            // Listeners are called while work.lock is still held, walking by index up to the size
            // read before the loop.
            while (index < size) {
                ExecutedListener listener = (ExecutedListener) listeners.get(index);
                index++;
                listener.onExecuted(globalWorkSpecDependencies, needsScheduling);
            }
        }
    }

    @Override
    public final void run() {
        // Cases 1 to 8, 10 and 12 to 16 only cast the three values and pass them to a static
        // helper, so that helper decides what happens.
        switch (kind) {
            case 0: {
                ActionModeHost this_ = (ActionModeHost) target;
                ActionCallback callback = (ActionCallback) argumentOne;
                ActionSession deferred_ = (ActionSession) argumentTwo;

                // The mode is started with type 1 (ActionMode.TYPE_FLOATING); a null result means
                // no mode was started, so the deferred session is closed instead of being kept.
                ActionMode actionMode = this_.view.startActionMode(new ActionModeBridge(callback), 1);
                UiHelpers.equalsNullable(this_.currentMode, actionMode );
                if (actionMode == null)
                    deferred_.close();
                else
                    this_.currentMode = actionMode;

                return;
            }

            case 1: {
                AudioRendererEventListener.EventDispatcher this$0 = (AudioRendererEventListener.EventDispatcher) target;
                Format format = (Format) argumentOne;
                DecoderReuseEvaluation decoderReuseEvaluation = (DecoderReuseEvaluation) argumentTwo;

                AudioRendererEventListener.EventDispatcher.i(this$0, format, decoderReuseEvaluation);

                return;
            }

            case 2: {
                AudioTrack audioTrack = (AudioTrack) target;
                Handler handler = (Handler) argumentOne;
                ListenerSet eventDispatcher = (ListenerSet) argumentTwo;

                AudioTrackAudioOutput.a(audioTrack, handler, eventDispatcher);

                return;
            }

            case 3: {
                BasePreloadManager this$0 = (BasePreloadManager) target;
                MediaItem mediaItem = (MediaItem) argumentOne;
                MediaSource mediaSource = (MediaSource) argumentTwo;

                BasePreloadManager.e(this$0, mediaItem, mediaSource);

                return;
            }

            case 4: {
                BasePreloadManager this$0 = (BasePreloadManager) target;
                MediaItem mediaItem = (MediaItem) argumentOne;
                PreloadControl loadControl = (PreloadControl) argumentTwo;

                BasePreloadManager.c(this$0, mediaItem, loadControl);

                return;
            }

            case 5: {
                BitmapToHardwareBufferProcessor this$0 = (BitmapToHardwareBufferProcessor) target;
                SyncFenceWrapper inputSyncFenceWrapper = (SyncFenceWrapper) argumentOne;
                HardwareBuffer inputHardwareBuffer = (HardwareBuffer) argumentTwo;

                // The helper takes the buffer, the fence and then the processor, the reverse of
                // the stored order.
                BitmapToHardwareBufferProcessor.i(inputHardwareBuffer, inputSyncFenceWrapper, this$0);

                return;
            }

            case 6: {
                WorkDatabase workDatabase = (WorkDatabase) target;
                String workSpecId = (String) argumentOne;
                WorkManagerHost processor = (WorkManagerHost) argumentTwo;

                // Kind 6: runs a query for ids related to workSpecId on the database, then cancels
                // each returned id through the processor.
                WorkSpecQueries q = (WorkSpecQueries) workDatabase.workSpecDao();
                q.getClass();
                workSpecId.getClass();
                List<String> workSpecIds = (List<String>) CoroutineUtils.runQuery(
                        q.database, true, false, new DependentIdsQuery(workSpecId, 11));
                // An empty result list cancels nothing.
                for (String id : workSpecIds)
                    AbstractComposeDecoder.cancelWork(processor, id);

                return;
            }

            case 7: {
                DrmSessionEventListener.EventDispatcher _this2 = (DrmSessionEventListener.EventDispatcher) target;
                DrmSessionEventListener eventListener = (DrmSessionEventListener) argumentOne;
                Exception e = (Exception) argumentTwo;

                DrmSessionEventListener.EventDispatcher.d(_this2, eventListener, e);

                return;
            }

            case 8: {
                DrmSessionEventListener.EventDispatcher _this2 = (DrmSessionEventListener.EventDispatcher) target;
                DrmSessionEventListener eventListener = (DrmSessionEventListener) argumentOne;
                KeyRequestInfo keyRequestInfo = (KeyRequestInfo) argumentTwo;

                DrmSessionEventListener.EventDispatcher.f(_this2, eventListener, keyRequestInfo);

                return;
            }

            case 9: {
                initEmojiCompat();

                return;
            }

            case 10: {
                PacketConsumerToFrameProcessorAdapter this$0 = (PacketConsumerToFrameProcessorAdapter) target;
                AsyncFrame avsyncFrame = (AsyncFrame) argumentOne;
                SyncFenceWrapper finalOutputSyncWrapper = (SyncFenceWrapper) argumentTwo;

                PacketConsumerToFrameProcessorAdapter.q(this$0, avsyncFrame, finalOutputSyncWrapper);

                return;
            }

            case 11: {
                checkAndRemoveWork();

                return;
            }

            case 12: {
                ServerSideAdInsertionMediaSource this0 = (ServerSideAdInsertionMediaSource) target;
                Timeline timeline = (Timeline) argumentOne;
                AdPlaybackInfo adPlaybackState = (AdPlaybackInfo) argumentTwo;

                ServerSideAdInsertionMediaSource.a(this0, timeline, adPlaybackState);

                return;
            }

            case 13: {
                // Here target holds the pending fence list and argumentTwo holds the processor, so
                // the roles differ from the other cases.
                List pendingInputSyncFenceInfos = (List) target;
                InputSurfaceInfo inputSurfaceInfo = (InputSurfaceInfo) argumentOne;
                SimpleGlFrameProcessor this0 = (SimpleGlFrameProcessor) argumentTwo;

                SimpleGlFrameProcessor.q(pendingInputSyncFenceInfos, inputSurfaceInfo, this0);

                return;
            }

            case 14: {
                PlayerRef player = (PlayerRef) target;
                MessageHandler listener = (MessageHandler) argumentOne;
                EventFlags flags = (EventFlags) argumentTwo;

                Util.c(player, listener, flags);

                return;
            }

            case 15: {
                MessageHandler handler = (MessageHandler) target;
                Runnable runnable = (Runnable) argumentOne;
                // The token is passed on uncast, so any object is accepted.
                Object token = argumentTwo;

                Util.a(handler, runnable, token);

                return;
            }

            case 16: {
                VideoRendererEventListener.EventDispatcher this$0 = (VideoRendererEventListener.EventDispatcher) target;
                Format format = (Format) argumentOne;
                DecoderReuseEvaluation decoderReuseEvaluation = (DecoderReuseEvaluation) argumentTwo;

                VideoRendererEventListener.EventDispatcher.h(this$0, format, decoderReuseEvaluation);

                return;
            }

            // Any other kind starts work for the token in argumentOne on the processor held by
            // target. It does nothing new if work for that id is already enqueued or if the
            // generation does not match.
            default: {
                ParentJob this_ = (ParentJob) target;
                SourceHolder stopwatches = (SourceHolder) argumentOne;

                Object obj12=this_.processor;
                WorkProcessor this0=(WorkProcessor)obj12;
                this0.getClass();
                GenerationalId idAndGeneration = stopwatches.id;
                String workSpecId = idAndGeneration.workSpecId;

                final ArrayList workSpecs = new ArrayList();

                WorkDatabase workDatabase=this0.workDatabase;
                // The workSpecs list goes to the lookup inside the transaction and later to the
                // runner builder.
                WorkSpecLookup runnable_ = new WorkSpecLookup(this0,workSpecs,workSpecId);
                WorkSpec tmpWork = (WorkSpec) workDatabase.runInTransaction(runnable_);

                // No spec for the id: a kind 8 runnable is posted to the main executor for this id
                // and nothing is started.
                if (tmpWork == null) {
                    WorkLogger.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id "+idAndGeneration);
                    this0.taskExecutor.mainExecutor.execute(new DispatchRunnable4(this0,idAndGeneration,8));
                }
                else {
                    synchronized (this0.lock) {
                        // Already enqueued: a token of the same generation is only added to the
                        // existing set, and one of another generation goes to the kind 8 runnable.
                        // In both cases no new runner is made.
                        if (this0.isEnqueued(workSpecId)) {
                            Set<SourceHolder> idAndGenerationSet = (Set) this0.tokensById.get(workSpecId);
                            // Tokens join a set only when their generation matches, so the first
                            // token stands for the whole set.
                            SourceHolder first = (SourceHolder) idAndGenerationSet.iterator().next();
                            if (first.id.generation == idAndGeneration.generation) {
                                idAndGenerationSet.add(stopwatches);
                                WorkLogger c = WorkLogger.get();
                                idAndGeneration.toString();
                                c.getClass();
                            }
                            else {
                                this0.taskExecutor.mainExecutor.execute(new DispatchRunnable4(this0,idAndGeneration,8));
                            }
                            return;
                        }
                        // For example, a stored generation of 3 and a token of generation 2 make
                        // the token stale, so it is handed to the kind 8 runnable and nothing
                        // starts.
                        if (tmpWork.getGeneration() != idAndGeneration.generation) {
                            this0.taskExecutor.mainExecutor.execute(new DispatchRunnable4(this0,idAndGeneration,8));
                            return;
                        }
                        // The runner is launched as a future on the executor's dispatcher combined
                        // with a new job, and a kind 11 task listens on the main executor so that
                        // completion removes the runner and notifies listeners.
                        WorkRunnerBuilder builder = new WorkRunnerBuilder(
                                this0.context,this0.configuration,this0.taskExecutor,this0,this0.workDatabase,tmpWork,workSpecs);
                        WorkRunner work = new WorkRunner(builder);
                        TaskDispatcher dispatcher = work.taskExecutor.dispatcher;
                        TerminalNode job = JobFactory.create();
                        dispatcher.getClass();
                        FutureHolder future = MapUtils.launchFuture(
                                UiHelpers.combineElements(dispatcher,job), new WorkRunBlock(work,null,1));
                        DispatchTask listener = new DispatchTask(this0, future, work, 11);
                        OrderedExecutor executor = this0.taskExecutor.mainExecutor;
                        future.listenableFuture.addListener(listener, executor);
                        // The kind 11 listener takes the same lock, so it cannot look up this
                        // runner before these registrations finish.
                        this0.workersById.put(workSpecId, work);
                        // A new token set that holds only this token.
                        HashSet idAndGenerationSet = new HashSet();
                        idAndGenerationSet.add(stopwatches);
                        this0.tokensById.put(workSpecId, idAndGenerationSet);
                    }
                    WorkLogger c = WorkLogger.get();
                    idAndGeneration.toString();
                    c.getClass();
                }

                return;
            }
        }
    }
}
