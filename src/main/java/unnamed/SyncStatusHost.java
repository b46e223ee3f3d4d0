package unnamed;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import androidx.compose.runtime.ComposerKt;
public final class SyncStatusHost implements StatusCallback {
    public final ComposableLambda content;
    public final o23 requests;
    public final ak3 state;

    public SyncStatusHost(ComposableLambda content) {
        this.content = content;
        this.requests = new o23();
        this.state = iv1.U(null);
    }

    @Override
    public final Object observe(ViewActionCallback viewActionCallback, n45 continuation) {
        // Each observe call wraps its callback in a new CoroutineState and collects requests with
        // it until the collection ends.
        CoroutineState coroutineState = new CoroutineState(viewActionCallback);
        CaseSuspendLambda block = new CaseSuspendLambda(this, coroutineState, null, 2);
        Object result = kotlinx.coroutines.CoroutineScopeKt.coroutineScope(new CollectingLambda(this.requests, block, null, 2), continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void render(oq1 action, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(723898654);
        // Adds 32 to the flags when this host differs from the remembered value, and 16 otherwise.
        int dirty = (composerImpl.changed(this) ? 32 : 16) | changed;
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object trace = ComposerKt.getInvocation();
            CoroutineState current = (CoroutineState) this.state.getValue();
            if (current == null) {
                // nothing to show yet; still register the restart so it recomposes later
                ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
                if (restartScope != null) {
                    // Returns early here, so the restart registered at the end of render is
                    // skipped on this path.
                    restartScope.updateScope(new SyncStatusRestart(this, action, changed, 0));
                    return;
                }
                return;
            }
            ViewActionCallback callback = current.callback;
            Integer contentFlags = 384;
            this.content.i(current, callback, action, composerImpl, contentFlags);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SyncStatusRestart(this, action, changed, 1));
        }
    }
}
