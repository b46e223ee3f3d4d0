/*
 * Factory that, on each invoke, pulls a database, a preference store, a habit repository and a
 * coroutine dispatcher from four suppliers and builds a new WatchProgressRepository from them.
 * Each result is cast to its expected type, so a supplier returning another type fails with
 * ClassCastException.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProviderFactory2 implements ContextSupplier
{
	public final ContextSupplier databaseSupplier,  preferencesSupplier,  habitsSupplier,  dispatcherSupplier;

	 public static final ProviderFactoryCompanion Companion = new ProviderFactoryCompanion();

	public ProviderFactory2( RecordingDaoProvider database,  ContextSupplier preferences,  ContextSupplier habits,  ContextSupplier dispatcher)
	{
		this.databaseSupplier = database;
		this.preferencesSupplier = preferences;
		this.habitsSupplier = habits;
		this.dispatcherSupplier = dispatcher;
	}

	@Override
	public final Object invoke()
	{
		return new WatchProgressRepository((( RoomDb) this.databaseSupplier.invoke()), (( PreferenceStore2) this.preferencesSupplier.invoke()), (( TimeAwareHabitRepository) this.habitsSupplier.invoke()), (( CoroutineDispatcher) this.dispatcherSupplier.invoke()));
	}
}
