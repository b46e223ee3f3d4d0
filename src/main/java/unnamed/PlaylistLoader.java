package unnamed;

import java.io.Serializable;
import java.util.concurrent.CancellationException;

/**
 * Two coroutine bodies share this class, chosen by kind: kind 0 launches two child jobs, kind 1
 * parses a playlist. The meaning of each field depends on kind.
 */
public final class PlaylistLoader extends SuspendLambda implements SuspendFunction2 {
    public final int kind;
    public Object scope;
    public final Object listener;
    public final Serializable callback;
    public final Object target;
    public final Object playlist;

    public PlaylistLoader(AlignmentPlacementNode alignmentPlacementNode, LayerOwner layerOwner, StateRef stateRef, TaskHandle taskHandle, Continuation2 continuation2) {
        super(2, continuation2);
        this.kind = 0;
        this.playlist = alignmentPlacementNode;
        this.target = layerOwner;
        this.callback = stateRef;
        this.listener = taskHandle;
    }

    /**
     * In kind 1, scope holds the ParsedPlaylist. callback receives the entries, playlist receives
     * a load error, and target is closed when parsing ends.
     */
    public PlaylistLoader(ParsedPlaylist parsedPlaylist, ChunkInfo chunkInfo, Buffer3 buffer3, ChunkInfo chunkInfo2, PlaylistFetcher playlistFetcher, Continuation2 continuation2) {
        super(2, continuation2);
        this.kind = 1;
        this.scope = parsedPlaylist;
        this.playlist = chunkInfo;
        this.target = buffer3;
        this.callback = chunkInfo2;
        this.listener = playlistFetcher;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        int i = this.kind;
        Object obj2 = this.listener;
        Serializable serializable = this.callback;
        Object obj3 = this.target;
        Object obj4 = this.playlist;
        switch (i) {
            case 0:
                // Kind 0 stores the coroutine receiver in scope. Kind 1 passes its own scope on,
                // because there it holds the playlist, not a receiver.
                PlaylistLoader playlistLoader = new PlaylistLoader((AlignmentPlacementNode) obj4, (LayerOwner) obj3, (StateRef) serializable, (TaskHandle) obj2, continuation2);
                playlistLoader.scope = obj;
                return playlistLoader;
            default:
                return new PlaylistLoader((ParsedPlaylist) this.scope, (ChunkInfo) obj4, (Buffer3) obj3, (ChunkInfo) serializable, (PlaylistFetcher) obj2, continuation2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation2 = (Continuation2) obj2;
        switch (i) {
            case 0:
                // Kind 0 returns the second launched job; kind 1 always returns Unit.
                return ((PlaylistLoader) create(coroutineScope, continuation2)).invokeSuspend(unit);
            default:
                ((PlaylistLoader) create(coroutineScope, continuation2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Serializable serializable = this.callback;
        Object obj2 = this.target;
        Object obj3 = this.playlist;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                AlignmentPlacementNode alignmentPlacementNode = (AlignmentPlacementNode) obj3;
                CoroutineLauncher.launch(coroutineScope, null, null, new DispatchingSuspendLambda(alignmentPlacementNode, (LayerOwner) obj2, (StateRef) serializable, null, 3), 3);
                // Both children run in the same scope; only the second job is returned to the
                // caller.
                return CoroutineLauncher.launch(coroutineScope, null, null, new SuspendTaskLambda(alignmentPlacementNode, (TaskHandle) this.listener, null, 7), 3);
            default:
                ChunkInfo chunkInfo2 = (ChunkInfo) obj3;
                Buffer3 buffer3 = (Buffer3) obj2;
                ResultKt.throwOnFailure(obj);
                // a parsed result goes into the callback ref, a failure into the playlist ref
                try {
                    try {
                        InputStreamSource inputStreamSource = ((ParsedPlaylist) this.scope).source;
                        ChunkInfo chunkInfo = (ChunkInfo) serializable;
                        // On both paths the source is closed, together with the failure if there
                        // was one.
                        try {
                            chunkInfo.value = PlaylistParser.parsePlaylist(inputStreamSource, new ParseCallback(buffer3)).entries;
                        } catch (Throwable th) {
                            Closeables.closeFinally(inputStreamSource, th);
                            throw th;
                        }
                        Closeables.closeFinally(inputStreamSource, null);
                    } catch (CancellationException e) {
                        throw e;
                    } catch (SyncException e) {
                        // A SyncException already carries its error, which is stored as-is; any
                        // other throwable is logged and converted.
                        chunkInfo2.value = e.error;
                    } catch (Throwable th) {
                        AppLogger.log(LogLevel.WARN, "[m3u] parse failed", th);
                        LoadError.Companion.getClass();
                        chunkInfo2.value = LoadErrors.fromThrowable(th);
                    }
                } finally {
                    // The buffer is closed on every path, including cancellation.
                    buffer3.close(null);
                }
                return Unit.INSTANCE;
        }
    }
}
