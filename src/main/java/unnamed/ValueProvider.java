package unnamed;

/**
 * A graph binding as ServiceProvider types it (a scoped provider from
 * SingletonProviderCompanion.create, or a factory such as HttpClientProvider): invoke() returns the
 * bound value.
 */
public interface ValueProvider extends ContextSupplier {
}
