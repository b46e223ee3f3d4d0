/*
 * Turns a page number into one content sync run on the captured dispatcher. invoke takes the page
 * as a Number and builds a fresh instance through create with the same source. It then runs that
 * copy's invokeSuspend at once, and invokeSuspend calls ContentSync.startSync with the stage that
 * variant picks. The copy, not the receiver, carries the page, so one instance can be invoked many
 * times.
 */
package unnamed;

// Coroutine body that starts syncing channels (variant 0), movies (variant 1)
// or series (otherwise) for the captured page.
public final class LoadContentContinuation extends SuspendLambda implements SuspendFunction2 {
    public final CoroutineDispatcher source;
    public final int variant;
    /**
     * Left at 0 by the constructor and set by create on each new copy. This is why invokeSuspend
     * is called on the copy and not on this instance.
     */
    public int page;

    public LoadContentContinuation(CoroutineDispatcher coroutineDispatcher, Continuation2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.source = coroutineDispatcher;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Any variant other than 0 or 1 produces a copy with variant 2. A copy made from variant 7
        // therefore also syncs series.
        switch (variant) {
            case 0:
                LoadContentContinuation loadContentContinuation = new LoadContentContinuation(source, continuation, 0);
                loadContentContinuation.page = ((Number) obj).intValue();
                return loadContentContinuation;
            case 1:
                LoadContentContinuation loadContentContinuation2 = new LoadContentContinuation(source, continuation, 1);
                loadContentContinuation2.page = ((Number) obj).intValue();
                return loadContentContinuation2;
            default:
                LoadContentContinuation loadContentContinuation3 = new LoadContentContinuation(source, continuation, 2);
                loadContentContinuation3.page = ((Number) obj).intValue();
                return loadContentContinuation3;
        }
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        int pageNumber;
        int selectedVariant = variant;
        Unit unit = Unit.INSTANCE;
        // obj must be a Number. intValue narrows it, so a Double 2.7 becomes page 2.
        pageNumber = ((Number) obj).intValue();
        Continuation2 continuation = (Continuation2) obj2;
        switch (selectedVariant) {
            case 0:
                ((LoadContentContinuation) create(Integer.valueOf(pageNumber), continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((LoadContentContinuation) create(Integer.valueOf(pageNumber), continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((LoadContentContinuation) create(Integer.valueOf(pageNumber), continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int selectedVariant = variant;
        Unit unit = Unit.INSTANCE;
        switch (selectedVariant) {
            case 0:
                // The resume value is checked before any sync starts, so startSync is reached only
                // if this call returns normally.
                ResultUtils.throwOnFailure(obj);
                // For channels the page fills both of these positions: page 3 gives (3, 3, 4).
                // Movies and series pass (3, 0, 20) instead.
                ContentSync.startSync(source, SyncStage.CHANNELS, null, null, page, page, 4);
                return unit;
            case 1:
                ResultUtils.throwOnFailure(obj);
                ContentSync.startSync(source, SyncStage.MOVIES, null, null, page, 0, 20);
                return unit;
            default:
                ResultUtils.throwOnFailure(obj);
                ContentSync.startSync(source, SyncStage.SERIES, null, null, page, 0, 20);
                return unit;
        }
    }
}
