/*
 * Creates two static singletons at class load: a LazyHolder around a FactoryLambda, and a
 * CompositeProvider joining two providers.
 */
package unnamed;

public abstract class ApiServices {

    public static final LazyHolder apiClient;
    public static final CompositeProvider serializer;

    static {
        FactoryLambda factory = new FactoryLambda(27);
        apiClient = new LazyHolder(factory);
        serializer = new CompositeProvider(new PrimaryProvider(), new SecondaryProvider());
    }

}
