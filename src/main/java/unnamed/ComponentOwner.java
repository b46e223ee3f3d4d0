package unnamed;

import androidx.work.Configuration;

/**
 * The Application as owner of the dependency graph and of WorkManager's configuration: WorkManager
 * initializes on demand from getWorkManagerConfiguration(), whose worker factory takes each
 * worker's dependencies from the graph.
 */
public interface ComponentOwner extends Configuration.Provider {
}
