/*
 * Holds a WorkDatabase_Impl as its ConnectionScope, rejecting null through getClass, together with
 * an AnimationSpecs instance created in the constructor.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class WorkDatabaseHolder implements WorkDatabaseDao {
	public static final WorkDatabaseHolderCompanion Companion = new WorkDatabaseHolderCompanion();
	public final ConnectionScope database;
	public final AnimationSpecs cache;

	public WorkDatabaseHolder(WorkDatabase_Impl workDatabase) {
		workDatabase.getClass();
		database = workDatabase;
		cache = new AnimationSpecs(17);
	}
}
