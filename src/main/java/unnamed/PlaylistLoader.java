/*
 * Runs as a coroutine body that parses an M3U playlist from the source held by a ParsedPlaylist,
 * using a ParseCallback over an ItemQueue, and leaves the outcome in two ChunkInfo holders. invoke
 * builds a fresh copy through create, runs invokeSuspend on it straight away and discards what it
 * returns. Cancellation propagates and other failures are turned into stored errors.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okio.BufferedSource;

public final class PlaylistLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set to 1 by the only constructor, and every switch here has only a default branch.
     */
    public final int kind;
    /**
     * Holds the ParsedPlaylist, not a coroutine scope.
     */
    public Object scope;
    public final Object listener;
    public final Serializable callback;
    public final Object target;
    public final Object playlist;

    public PlaylistLoader(ParsedPlaylist parsedPlaylist, ChunkInfo chunkInfo, ItemQueue buffer3, ChunkInfo chunkInfo2, PlaylistFetcher playlistFetcher, Continuation continuation2) {
        super(2, continuation2);
        this.kind = 1;
        this.scope = parsedPlaylist;
        this.playlist = chunkInfo;
        this.target = buffer3;
        this.callback = chunkInfo2;
        this.listener = playlistFetcher;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        int i = this.kind;
        Object obj2 = this.listener;
        Serializable serializable = this.callback;
        Object obj3 = this.target;
        Object obj4 = this.playlist;
        switch (i) {
            default:
                return new PlaylistLoader((ParsedPlaylist) this.scope, (ChunkInfo) obj4, (ItemQueue) obj3, (ChunkInfo) serializable, (PlaylistFetcher) obj2, continuation2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i) {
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
            default:
                ChunkInfo chunkInfo2 = (ChunkInfo) obj3;
                ItemQueue buffer3 = (ItemQueue) obj2;
                // Rethrows if the coroutine was resumed with a failure, before any parsing starts.
                ResultKt.throwOnFailure(obj);
                // a parsed result goes into the callback ref, a failure into the playlist ref
                try {
                    try {
                        BufferedSource inputStreamSource = ((ParsedPlaylist) this.scope).source;
                        ChunkInfo chunkInfo = (ChunkInfo) serializable;
                        try {
                            chunkInfo.value = PlaylistParser.parsePlaylist(inputStreamSource, new ParseCallback(buffer3)).entries;
                        } catch (Throwable th) {
                            // The source is closed on both the failing and the normal path, with
                            // the error passed along on failure.
                            CoroutineUtils.closeFinally(inputStreamSource, th);
                            throw th;
                        }
                        CoroutineUtils.closeFinally(inputStreamSource, null);
                    } catch (CancellationException e) {
                        throw e;
                    } catch (SyncException e) {
                        chunkInfo2.value = e.error;
                    } catch (Throwable th) {
                        AppLogger.log(LogLevel.WARN, "[m3u] parse failed", th);
                        ErrorResult.Companion.getClass();
                        chunkInfo2.value = ErrorResult.Companion.from(th);
                    }
                } finally {
                    // The queue is closed after success, a handled failure and cancellation alike.
                    buffer3.close(null);
                }
                return Unit.INSTANCE;
        }
    }
}
