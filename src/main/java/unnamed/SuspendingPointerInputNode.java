/*
 * Delivers pointer events to suspended handler coroutines. runPointerHandler registers a handler
 * and starts its block. onPointerEvent starts the pointer-input job on first use, records the
 * event and passes it to dispatchPointerEvent, which snapshots the registered handlers under the
 * lock and resumes each one waiting for that pass. The last event with a pointer still down is
 * kept, so onCancelPointerInput can send a synthetic event through all three passes. Density or
 * view-configuration changes and detach cancel the job, and the unit conversions read the attached
 * layout node's density.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

public final class SuspendingPointerInputNode extends NodeBase implements SeriesRepository, DensityScope, KeyListener {
    /**
     * Null when no pointer is down, after a cancel, or before any event.
     */
    public MotionEventState lastPointerEvent;
    /**
     * Null until the first event and again after a reset; onPointerEvent relaunches it when null.
     */
    public ErrorReportingTask pointerInputJob;
    public Object key1;
    public Object key2;
    public PointerInputEventHandler pointerInputEventHandler;
    /**
     * Starts as the empty event and is replaced only on the Initial pass or by a cancel.
     */
    public MotionEventState currentEvent;
    public final ObjectVector pointerHandlers;
    // Same vector as pointerHandlers, used as the monitor for it.
    public final ObjectVector pointerHandlersLock;
    /**
     * Scratch copy filled under the lock for each dispatch and emptied afterwards, so handlers
     * added or removed while events are delivered don't disturb the loop.
     */
    public final ObjectVector dispatchingPointerHandlers;
    /**
     * The bounds passed with the most recent pointer event.
     */
    public long boundsSize;

    public SuspendingPointerInputNode(Object key1, Object key2, PointerInputEventHandler pointerInputEventHandler) {
        this.key1 = key1;
        this.key2 = key2;
        this.pointerInputEventHandler = pointerInputEventHandler;
        this.currentEvent = PointerEvents.EMPTY;
        // Both handler vectors start with room for 16 entries.
        ObjectVector handlers = new ObjectVector(new NodeDensityScope[16]);
        this.pointerHandlers = handlers;
        this.pointerHandlersLock = handlers;
        this.dispatchingPointerHandlers = new ObjectVector(new NodeDensityScope[16]);
        this.boundsSize = 0L;
    }

    public final Object runPointerHandler(SuspendFunction2 block, Continuation continuation) {
        // The caller's continuation, made cancellable, becomes the result that the handler scope
        // completes; getResult below suspends until then.
        AwaitContinuation awaitContinuation = new AwaitContinuation(1, ContinuationUtils.intercepted(continuation));
        awaitContinuation.initCancellability();
        NodeDensityScope pointerAwaiter = new NodeDensityScope(this, awaitContinuation);
        synchronized (this.pointerHandlersLock) {
            // The handler is listed before its block is started, so it is already reachable by
            // dispatch when the block first waits for an event.
            this.pointerHandlers.add(pointerAwaiter);
            // The block runs as a coroutine whose receiver and completion are both the handler
            // scope.
            new ResumeOnceContinuation(ContinuationUtils.intercepted(ContinuationUtils.createCoroutine(pointerAwaiter, pointerAwaiter, block))).resumeWith(Unit.INSTANCE);
        }
        // On cancellation LayerBlock is invoked with this handler.
        awaitContinuation.invokeOnCancellation(new LayerBlock(26, pointerAwaiter));
        return awaitContinuation.getResult();
    }

    public final void dispatchPointerEvent(MotionEventState pointerEvent, Phase pass) {
        // Only the copy is taken under the lock; handlers are resumed outside it, so a handler
        // that registers or removes handlers while resuming can't block on this lock.
        synchronized (this.pointerHandlersLock) {
            ObjectVector dispatching = this.dispatchingPointerHandlers;
            ObjectVector handlers = this.pointerHandlers;
            dispatching.addAll(dispatching.size, handlers);
        }
        try {
            int iOrdinal = pass.ordinal();
            // Ordinal 1 walks the handlers from last to first, ordinals 0 and 2 walk them first to
            // last, and any other ordinal throws. With handlers [A, B, C], ordinal 1 reaches C, B,
            // A.
            if (iOrdinal != 0) {
                if (iOrdinal == 1) {
                    // The main pass reaches the handlers in reverse order.
                    ObjectVector reversed = this.dispatchingPointerHandlers;
                    int i = reversed.size - 1;
                    Object[] content = reversed.content;
                    if (i < content.length) {
                        for (; i >= 0; i--) {
                            NodeDensityScope handler = (NodeDensityScope) content[i];
                            if (pass == handler.pass) {
                                AwaitContinuation waiting = handler.continuation;
                                if (waiting != null) {
                                    // The continuation is cleared before resuming, so each wait
                                    // receives at most one event; a handler must wait again to get
                                    // the next one. Handlers waiting on another pass are skipped.
                                    handler.continuation = null;
                                    waiting.resumeWith(pointerEvent);
                                }
                            }
                        }
                    }
                    return;
                }
                if (iOrdinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
            }
            ObjectVector forward = this.dispatchingPointerHandlers;
            Object[] content = forward.content;
            int count = forward.size;
            for (int i = 0; i < count; i++) {
                NodeDensityScope handler = (NodeDensityScope) content[i];
                if (pass == handler.pass) {
                    AwaitContinuation waiting = handler.continuation;
                    if (waiting != null) {
                        handler.continuation = null;
                        waiting.resumeWith(pointerEvent);
                    }
                }
            }
        } finally {
            // Runs even if a resume throws, so the next dispatch starts from an empty copy.
            this.dispatchingPointerHandlers.clear();
        }
    }

    @Override
    public final void onCancelPointerInput() {
        MotionEventState motionEventState = this.lastPointerEvent;
        // Nothing is sent when no event is kept or, checked below, when no change in it is
        // pressed; in both cases lastPointerEvent is left as it was.
        if (motionEventState == null) {
            return;
        }
        List list = motionEventState.changes;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (((PointerChange) list.get(i)).pressed) {
                int size2 = list.size();
                ArrayList arrayList = new ArrayList(size2);
                int size3 = list.size();
                for (int j = 0; j < size3; j++) {
                    PointerChange change = (PointerChange) list.get(j);
                    long id = change.id;
                    long position = change.position;
                    long uptimeMillis = change.uptimeMillis;
                    float pressure = change.pressure;
                    boolean pressed = change.pressed;
                    int type = change.type;
                    // Each change is rebuilt from its id, uptime, position, pressure, pressed
                    // state and type.
                    arrayList.add(new PointerChange(id, uptimeMillis, position, false, pressure, uptimeMillis, position, pressed, pressed, type, 0L, 1.0f, 0L));
                }
                MotionEventState cancelEvent = new MotionEventState(arrayList, null);
                // The synthetic event becomes the current event and goes through Initial, Main and
                // Final, like a real event.
                this.currentEvent = cancelEvent;
                dispatchPointerEvent(cancelEvent, Phase.Initial);
                dispatchPointerEvent(cancelEvent, Phase.Main);
                dispatchPointerEvent(cancelEvent, Phase.Final);
                // Cleared so a second cancel has nothing to send.
                this.lastPointerEvent = null;
                return;
            }
        }
    }

    public final void resetPointerInput() {
        // Does nothing when no job is running; otherwise the job is cancelled with
        // PointerInputResetException and the next event starts a new one.
        ErrorReportingTask job = this.pointerInputJob;
        if (job != null) {
            job.cancel(new PointerInputResetException("Pointer input was reset", 2));
            this.pointerInputJob = null;
        }
    }

    @Override
    public final long toSp(float f) {
        // Pixels become sp by way of dp.
        return LayoutUtils.toSp(toDp(f), this);
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final float toDp(int i) {
        // Example: at density 2, 10 pixels give 5 dp.
        return i / getDensity();
    }

    @Override
    public final float toDp(float f) {
        return f / getDensity();
    }

    @Override
    public final float getFontScale() {
        return AppUtils2.requireLayoutNode(this).density.getFontScale();
    }

    @Override
    public final float toPx(float f) {
        return getDensity() * f;
    }

    @Override
    public final float getDensity() {
        return AppUtils2.requireLayoutNode(this).density.getDensity();
    }

    @Override
    public final int roundToPx(float f) {
        return LayoutUtils.roundToPx(f, this);
    }

    @Override
    public final boolean sharePointerInputWithSiblings() {
        return false;
    }

    @Override
    public final long toSize(long j) {
        return LayoutUtils.toSize(j, this);
    }

    @Override
    public final void onDensityChange() {
        resetPointerInput();
    }

    @Override
    public final float toPx(long j) {
        return LayoutUtils.toPx(j, this);
    }

    @Override
    public final long getExtendedTouchPadding() {
        return PackedIntSize.DEFAULT;
    }

    @Override
    public final long toDpSize(long j) {
        return LayoutUtils.toDpSize(j, this);
    }

    @Override
    public final void onViewConfigurationChange() {
        resetPointerInput();
    }

    @Override
    public final void onDetach() {
        resetPointerInput();
    }

    @Override
    public final void onPointerEvent(MotionEventState pointerEvent, Phase pass, long bounds) {
        this.boundsSize = bounds;
        // The current event changes only on the Initial pass, so the Main and Final passes for the
        // same event leave it in place.
        if (pass == Phase.Initial) {
            this.currentEvent = pointerEvent;
        }
        if (this.pointerInputJob == null) {
            CoroutineScope coroutineScope = getCoroutineScope();
            NodeCoroutineBlock block = new NodeCoroutineBlock(17, null, this);
            // UNDISPATCHED starts the job right away on this thread until its first suspension, so
            // it can register handlers before this event is dispatched below.
            this.pointerInputJob = CoroutineLauncher.launch(coroutineScope, null, CoroutineStartMode.UNDISPATCHED, block, 1);
        }
        dispatchPointerEvent(pointerEvent, pass);
        List list = pointerEvent.changes;
        int size = list.size();
        int i = 0;
        // Once every pointer is released there is nothing left to cancel.
        while (true) {
            if (i >= size) {
                pointerEvent = null;
                break;
            }
            if (!PointerChangeUtils.isReleased((PointerChange) list.get(i))) {
                break;
            }
            i++;
        }
        this.lastPointerEvent = pointerEvent;
    }

    @Override
    public final float toDp(long j) {
        return LayoutUtils.toDp(j, this);
    }
}
