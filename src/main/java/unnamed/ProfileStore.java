package unnamed;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Builds the application's coroutine scope (SolviRioApplication.applicationScope, TvController.scope,
 * the backup, restore, import and sync work): a supervisor job, so one failed task does not cancel
 * the others, on the default dispatcher. A new scope on every invoke; the graph scopes it.
 */
public final class ProfileStore implements ContextSupplier {
    public static final ProfileStoreCompanion Companion = new ProfileStoreCompanion();

    @Override
    public final Object invoke() {
        Job job = SupervisorKt.SupervisorJob(null);
        return CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getDefault()));
    }
}
