/*
 * Factory that builds a CatalogUpgrader2 from six ContextSupplier dependencies. Each invoke calls
 * the suppliers in field order, casts each result to the type the upgrader takes, rejects nulls
 * and returns a newly built upgrader, so nothing is cached between calls.
 */
package unnamed;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CompositeProvider implements ContextSupplier {
    public final ContextSupplier first;
    public final ContextSupplier second;
    public final ContextSupplier third;
    public final ContextSupplier fourth;
    public final ContextSupplier fifth;
    public final ContextSupplier sixth;

    public static final CompositeProviderCompanion Companion = new CompositeProviderCompanion();

    public CompositeProvider(ContextSupplier first, ContextSupplier second, ContextSupplier third, ContextSupplier fourth, ContextSupplier fifth, ContextSupplier sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke() {
        CompositeProviderCompanion companion = Companion;
        // All six suppliers are called before the null checks, so a supplier returning null does
        // not stop the later ones. A result of the wrong type instead stops the call here with
        // ClassCastException.
        ChannelDao first = (ChannelDao) this.first.invoke();
        DatabaseHolder second = (DatabaseHolder) this.second.invoke();
        SearchIndexer third = (SearchIndexer) this.third.invoke();
        AppDependencies fourth = (AppDependencies) this.fourth.invoke();
        PreferenceStore2 fifth = (PreferenceStore2) this.fifth.invoke();
        CoroutineDispatcher sixth = (CoroutineDispatcher) this.sixth.invoke();
        Objects.requireNonNull(companion);
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        Objects.requireNonNull(third);
        Objects.requireNonNull(fourth);
        Objects.requireNonNull(fifth);
        Objects.requireNonNull(sixth);
        // The constructor arguments follow supplier order, so reordering the fields changes which
        // dependency fills each constructor slot.
        return new CatalogUpgrader2(first, second, third, fourth, fifth, sixth);
    }
}
