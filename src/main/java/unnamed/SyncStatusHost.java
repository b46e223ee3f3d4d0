/*
 * observe wraps the callback in a CoroutineState and hands kd4.w a CollectingLambda over requests,
 * with a block holding this host and that state. render reads state and, once it holds a
 * CoroutineState, passes it with its callback and the action to content. Both render paths leave a
 * SyncStatusRestart on the restart scope, with 0 on the empty path and 1 otherwise.
 */
package unnamed;

public final class SyncStatusHost implements StatusCallback {
    public final zf0 content;
    public final o23 requests;
    public final ak3 state;

    public SyncStatusHost(zf0 content) {
        this.content = content;
        this.requests = new o23();
        this.state = iv1.U(null);
    }

    @Override
    public final Object observe(ViewActionCallback viewActionCallback, n45 continuation) {
        CoroutineState coroutineState = new CoroutineState(viewActionCallback);
        CaseSuspendLambda block = new CaseSuspendLambda(this, coroutineState, null, 2);
        Object result = kd4.w(new CollectingLambda(this.requests, block, null, 2), continuation);
        // A suspended collection passes COROUTINE_SUSPENDED up unchanged; otherwise observe
        // finishes with mj5.a.
        if (result == cp0.COROUTINE_SUSPENDED) {
            return result;
        }
        return mj5.a;
    }

    public final void render(oq1 action, sh0 composer, int changed) {
        bs1 composerImpl = (bs1) composer;
        composerImpl.e0(723898654);
        int dirty = (composerImpl.g(this) ? 32 : 16) | changed;
        // The second argument is false only when dirty has bits 1 and 4 set and bit 0 clear, e.g.
        // changed=2 with g(this) false gives 16|2=18.
        if (composerImpl.U(dirty & 1, (dirty & 0x13) != 18)) {
            pd3 trace = xh0.a;
            CoroutineState current = (CoroutineState) this.state.getValue();
            if (current == null) {
                // nothing to show yet; still register the restart so it recomposes later
                e54 restartScope = composerImpl.u();
                if (restartScope != null) {
                    restartScope.d = new SyncStatusRestart(this, action, changed, 0);
                    return;
                }
                return;
            }
            ViewActionCallback callback = current.callback;
            Integer contentFlags = 384;
            this.content.i(current, callback, action, composerImpl, contentFlags);
        } else {
            composerImpl.X();
        }
        e54 restartScope = composerImpl.u();
        if (restartScope != null) {
            restartScope.d = new SyncStatusRestart(this, action, changed, 1);
        }
    }
}
