/*
 * A two-argument suspend lambda that, run in a coroutine scope, starts two sibling coroutines
 * there for one AlignmentPlacementNode. The first is a DispatchingSuspendLambda over the node, its
 * LayerOwner and StateRef, and the second a SuspendTaskLambda over the node and its TaskHandle.
 * The constructor captures those four values. create copies them into a fresh instance bound to
 * the scope, and invoke runs that copy's invokeSuspend.
 */
package unnamed;

import java.io.Serializable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * PlaylistLoader's kind 0 (two child jobs of an AlignmentPlacementNode), moved out of the build with its
 * first-commit text: its only caller, AlignmentPlacementNode, is out of the build, and LayerOwner, TaskHandle,
 * DispatchingSuspendLambda (out) and SuspendTaskLambda are built nowhere.
 */
final class PlaylistLoaderParked extends SuspendLambda {
    /**
     * Always 0 from the only constructor, so every switch below takes its case 0 branch.
     */
    public final int kind;
    /**
     * The CoroutineScope that create stores on the copy it returns; it stays null on an instance
     * built by the constructor until create sets it.
     */
    public Object scope;
    /**
     * The TaskHandle, held as Object and cast back where the second coroutine is built.
     */
    public final Object listener;
    public final Serializable callback;
    public final Object target;
    public final Object playlist;

    public PlaylistLoaderParked(AlignmentPlacementNode alignmentPlacementNode, LayerOwner layerOwner, StateRef stateRef, TaskHandle taskHandle, Continuation continuation2) {
        super(2, continuation2);
        this.kind = 0;
        this.playlist = alignmentPlacementNode;
        this.target = layerOwner;
        this.callback = stateRef;
        this.listener = taskHandle;
    }

    /**
     * obj is the scope; each call builds a new instance with the same node, owner, state and
     * handle, so every run has its own scope field.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        Object obj2 = this.listener;
        Serializable serializable = this.callback;
        Object obj3 = this.target;
        Object obj4 = this.playlist;
        switch (this.kind) {
            case 0:
                PlaylistLoaderParked playlistLoader = new PlaylistLoaderParked((AlignmentPlacementNode) obj4, (LayerOwner) obj3, (StateRef) serializable, (TaskHandle) obj2, continuation2);
                playlistLoader.scope = obj;
                return playlistLoader;
            default:
                return null;
        }
    }

    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                return ((PlaylistLoaderParked) create(coroutineScope, continuation2)).invokeSuspend(unit);
            default:
                return null;
        }
    }

    /**
     * Has no suspension points: it rethrows a failed result, launches both coroutines back to back
     * in the stored scope and returns the second launch's result, dropping the first.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Serializable serializable = this.callback;
        Object obj2 = this.target;
        Object obj3 = this.playlist;
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                AlignmentPlacementNode alignmentPlacementNode = (AlignmentPlacementNode) obj3;
                CoroutineLauncher.launch(coroutineScope, null, null, new DispatchingSuspendLambda(alignmentPlacementNode, (LayerOwner) obj2, (StateRef) serializable, null, 3), 3);
                return CoroutineLauncher.launch(coroutineScope, null, null, new SuspendTaskLambda(alignmentPlacementNode, (TaskHandle) this.listener, null, 7), 3);
            default:
                return null;
        }
    }
}
