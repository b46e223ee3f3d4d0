/*
 * Runs one of six unrelated deferred actions, picked by switchIndex, and each case casts the four
 * Object slots back to the types it expects. Case 0 appends an item's text to a builder, cases 1
 * and 2 open a movie, case 3 restarts a float animation and case 4 requests one of two targets.
 * Every other index moves a WorkSpec's worker to the foreground. The four-argument constructor
 * always selects case 0, while the five-argument one takes the index from the caller, who must put
 * objects of the matching types in each slot.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;

import java.util.UUID;

public final class DeferredAction2 implements Action {
   /**
    * Fixed at construction; any value other than 0 to 4 runs the default branch.
    */
   public final int switchIndex;
   public final Object first;
   public final Object second;
   public final Object fourth;
   public final Object third;

   /**
    * Takes its arguments in the order builder, text function, item, callback, and stores the item
    * in fourth and the callback in third.
    */
   public DeferredAction2(ItemBuilder first, SuspendFunction second, Object fourth, SuspendFunction third) {
      this.switchIndex = 0;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.third = third;
   }

   @Override
   public final Object invoke() {
      int switchIndex = this.switchIndex;
      // Defaults used when no resumable progress is found, so the movie then opens at position 0.
      long position = 0L;
      WatchProgress resumable = null;
      switch (switchIndex) {
         case 0: {
            ItemBuilder builder = (ItemBuilder) this.first;
            SuspendFunction toText = (SuspendFunction) this.second;
            Object item = this.fourth;
            SuspendFunction onAppended = (SuspendFunction) this.third;
            // The callback runs only after the text is appended, and it receives the same item.
            builder.append((String) toText.invoke(item));
            onAppended.invoke(item);
            return UnitValue.INSTANCE;
         }
         case 1: {
            ContentFunction5 onOpen = (ContentFunction5) this.first;
            String id = (String) this.second;
            WatchProgress progress = (WatchProgress) this.third;
            ReadableState details = (FavoriteStateFlow) this.fourth;
            ContentType type = ContentType.MOVIE;
            // A null or non-resumable progress leaves position at 0; otherwise its stored position
            // is used.
            if (progress != null) {
               if (progress.isResumable()) {
                  resumable = progress;
               }
               if (resumable != null) {
                  position = resumable.position;
               }
            }
            // The title is read from the state's current value at the moment of the call.
            onOpen.open(id, type, null, position, ((ContentDetails) details.getValue()).getTitle());
            return UnitValue.INSTANCE;
         }
         case 2: {
            MovieListViewModel2 viewModel = (MovieListViewModel2) this.first;
            ContentFunction5 onOpen = (ContentFunction5) this.second;
            String id = (String) this.third;
            ReadableState details = (FavoriteStateFlow) this.fourth;
            // A pending id, if there is one, is handed to a MovieListTask launched in the view
            // model's scope. The open call below does not depend on it and always starts at
            // position 0.
            String value = (String) viewModel.pendingId.getValue();
            if (value != null) {
               CoroutineHelpers.launch(ViewModelScopes.scopeOf(viewModel), null, null, new MovieListTask(viewModel, value, null, 0), 3);
            }
            onOpen.open(id, ContentType.MOVIE, null, 0L, ((ContentDetails) details.getValue()).getTitle());
            return UnitValue.INSTANCE;
         }
         case 3: {
            Float start = (Float) this.first;
            AnimatedFloatState state = (AnimatedFloatState) this.second;
            Float target = (Float) this.third;
            RepeatAnimationSpec spec = (RepeatAnimationSpec) this.fourth;
            // The animation is rebuilt only when the start or the target differs from the stored
            // pair, so a second call with the same values changes nothing.
            if (!start.equals(state.initialValue) || !target.equals(state.targetValue)) {
               state.initialValue = start;
               state.targetValue = target;
               state.animation = new TargetAnimation(spec, CoroutineHelpers.floatConverter, start, target, null);
               // Flags the transition for refresh and marks the new animation to start on the next
               // frame, in place of the finished state.
               state.transition.refreshNeeded.setValue(Boolean.TRUE);
               state.finished = false;
               state.startOnNextFrame = true;
            }
            return UnitValue.INSTANCE;
         }
         case 4: {
            BrowseState browseState = (BrowseState) this.first;
            CoroutineState listTarget = (CoroutineState) this.second;
            CoroutineState fallbackTarget = (CoroutineState) this.third;
            // listTarget is chosen only when the layout is LIST and the browse mode is SEARCH; in
            // every other case fallbackTarget is requested.
            CoroutineState target = (LayoutMode) ((FavoriteStateFlow) this.fourth).getValue() != LayoutMode.LIST || browseState.mode != BrowseMode.SEARCH ? fallbackTarget : listTarget;
            Object result;
            try {
               result = CoroutineState.request(target);
            } catch (Throwable e) {
               result = new FailureResult(e);
            }
            // On failure, retry with the fallback target and ignore any further error.
            if (result instanceof FailureResult) {
               try {
                  // When the first target was already fallbackTarget, this repeats the same
                  // request.
                  CoroutineState.request(fallbackTarget);
               } catch (Throwable e) {
               }
            }
            return UnitValue.INSTANCE;
         }
         default: {
            ForegroundUpdater updater = (ForegroundUpdater) this.first;
            UUID id = (UUID) this.second;
            ForegroundDetails details = (ForegroundDetails) this.third;
            Context context = (Context) this.fourth;
            String workSpecId = id.toString();
            // Nothing moves unless the WorkSpec exists and has not finished; otherwise an illegal
            // state is reported through Logger2.
            WorkSpec spec = ((WorkSpecStore) updater.workSpecStore).getWorkSpec(workSpecId);
            if (spec != null && !spec.state.isFinished()) {
               WorkProcessor processor = updater.processor;
               // The move from enqueuedWorkers to foregroundWorkers and the wake-lock setup happen
               // together while processor.lock is held.
               synchronized (processor.lock) {
                  WorkLogger.get().info(WorkProcessor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                  // Only a worker still in enqueuedWorkers is moved. When the runner is missing,
                  // the service start is skipped, but the notify intent below is still sent.
                  WorkerRunner runner = (WorkerRunner) processor.enqueuedWorkers.remove(workSpecId);
                  if (runner != null) {
                     // One wake lock is created and acquired on first use, then kept in
                     // processor.wakeLock for later moves.
                     if (processor.wakeLock == null) {
                        (processor.wakeLock = WakeLockFactory.newWakeLock(processor.context)).acquire();
                     }
                     processor.foregroundWorkers.put(workSpecId, runner);
                     Intent intent = ForegroundDispatcher.createStartIntent(processor.context, WorkSpecIds.generationalIdOf(runner.workSpec), details);
                     ContextHelper.startForegroundService(processor.context, intent);
                  }
               }
               GenerationalId generationalId = WorkSpecIds.generationalIdOf(spec);
               // This notify intent carries the notification and the WorkSpec's generational id to
               // SystemForegroundService.
               Intent intent = new Intent(context, SystemForegroundService.class);
               intent.setAction("ACTION_NOTIFY");
               intent.putExtra("KEY_NOTIFICATION_ID", details.notificationId);
               intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", details.serviceType);
               intent.putExtra("KEY_NOTIFICATION", details.notification);
               intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
               intent.putExtra("KEY_GENERATION", generationalId.generation);
               context.startService(intent);
            } else {
               Logger2.illegalState("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
            }
            // Unlike the other cases, this branch returns null in place of UnitValue.INSTANCE.
            return null;
         }
      }
   }

   public DeferredAction2(Object first, Object second, Object third, Object fourth, int switchIndex) {
      this.switchIndex = switchIndex;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }
}
