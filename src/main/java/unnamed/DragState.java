/*
 * Handles scrolling for a drag gesture. Every raw delta goes to the onDrag function, and the
 * scroll counts as in progress while isDragging holds true. scroll() runs the caller's block
 * inside a coroutine scope through a DispatchingSuspendLambda bound to this handler. Both scroll
 * directions are always reported as available.
 */
package unnamed;

public final class DragState implements ScrollHandler {
    public final Function1 onDrag;
    public final DragStateScope dragAdapter;
    public final MutatorLock dragMutex;
    public final MutableStateHolder isDragging;
    public final MutableStateHolder isSettling;
    public final MutableStateHolder isDraggable;

    public DragState(Function1 function1) {
        this.onDrag = function1;
        this.dragAdapter = new DragStateScope(this);
        this.dragMutex = new MutatorLock();
        Boolean bool = Boolean.FALSE;
        // All three flags start out false and are held as observable state.
        this.isDragging = CoreKt.mutableStateOf(bool);
        this.isSettling = CoreKt.mutableStateOf(bool);
        this.isDraggable = CoreKt.mutableStateOf(bool);
    }

    @Override
    public final boolean isScrollInProgress() {
        return (Boolean) this.isDragging.getValue();
    }

    @Override
    public final boolean canScrollForward() {
        return true;
    }

    @Override
    public final Object scroll(InputSource2 inputSource2, Function2 function2, Continuation continuation) {
        // Returns the suspension marker when the scope suspends, so the caller resumes later.
        // Otherwise it returns Unit.
        Object w = CharUtils.coroutineScope(new DispatchingSuspendLambda(this, inputSource2, function2, (Continuation) null, 18), continuation);
        if (w == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return w;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean canScrollBackward() {
        return true;
    }

    @Override
    public final float dispatchRawDelta(float f) {
        // The returned value is the part of the delta that onDrag reports as consumed. It must be
        // a Number or the cast fails.
        return ((Number) this.onDrag.invoke(f)).floatValue();
    }
}
