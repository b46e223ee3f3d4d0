/*
 * A resumption frame for PlaylistFetcher.download, holding the resumed result, a label and a
 * SyncMarkEntity that must survive a suspension.
 */
package unnamed;

import tv.solvirio.core.database.entity.SyncMarkEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncMarkContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SyncMarkEntity syncMark;
    public final PlaylistFetcher store;

    public SyncMarkContinuation(PlaylistFetcher playlistFetcher, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.store = playlistFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters download with null arguments and this frame, so the frame is what links the
        // call to its earlier state.
        return this.store.download(null, null, this);
    }
}
