package unnamed;

/**
 * PlaylistLoader's kind 0 (two child jobs of an AlignmentPlacementNode), moved out of the build with its
 * first-commit text: its only caller, AlignmentPlacementNode, is out of the build, and LayerOwner, TaskHandle,
 * DispatchingSuspendLambda (out) and SuspendTaskLambda are built nowhere.
 */
final class PlaylistLoaderParked {
    // constructor:
    public PlaylistLoader(AlignmentPlacementNode alignmentPlacementNode, LayerOwner layerOwner, StateRef stateRef, TaskHandle taskHandle, Continuation2 continuation2) {
        super(2, continuation2);
        this.kind = 0;
        this.playlist = alignmentPlacementNode;
        this.target = layerOwner;
        this.callback = stateRef;
        this.listener = taskHandle;
    }

    // create:
            case 0:
                // Kind 0 stores the coroutine receiver in scope. Kind 1 passes its own scope on,
                // because there it holds the playlist, not a receiver.
                PlaylistLoader playlistLoader = new PlaylistLoader((AlignmentPlacementNode) obj4, (LayerOwner) obj3, (StateRef) serializable, (TaskHandle) obj2, continuation2);
                playlistLoader.scope = obj;
                return playlistLoader;
    // invoke:
            case 0:
                // Kind 0 returns the second launched job; kind 1 always returns Unit.
                return ((PlaylistLoader) create(coroutineScope, continuation2)).invokeSuspend(unit);
    // invokeSuspend:
            case 0:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                AlignmentPlacementNode alignmentPlacementNode = (AlignmentPlacementNode) obj3;
                CoroutineLauncher.launch(coroutineScope, null, null, new DispatchingSuspendLambda(alignmentPlacementNode, (LayerOwner) obj2, (StateRef) serializable, null, 3), 3);
                // Both children run in the same scope; only the second job is returned to the
                // caller.
                return CoroutineLauncher.launch(coroutineScope, null, null, new SuspendTaskLambda(alignmentPlacementNode, (TaskHandle) this.listener, null, 7), 3);
}
