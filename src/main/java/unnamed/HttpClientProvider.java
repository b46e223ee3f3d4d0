package unnamed;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class HttpClientProvider
implements ValueProvider {
    public static final HttpClientProviderCompanion Companion = new HttpClientProviderCompanion();
    public final ValueProvider factory;

    /**
     * Builds a new client on every call, around whatever pool the factory returns then.
     */
    @Override
    public final Object invoke() {
        HttpConnectionPool pool = (HttpConnectionPool) this.factory.invoke();
        HttpClientBuilder builder = new HttpClientBuilder();
        builder.connectionPool = pool;
        RequestDispatcher dispatcher = new RequestDispatcher();
        dispatcher.setConcurrency(6);
        builder.dispatcher = dispatcher;
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout = DurationChecks.checkDuration(15L, unit);
        builder.readTimeout = DurationChecks.checkDuration(60L, unit);
        builder.writeTimeout = DurationChecks.checkDuration(30L, unit);
        TimeUnit unit1 = TimeUnit.MILLISECONDS;
        builder.callTimeout = DurationChecks.checkDuration(0L, unit1);
        builder.retryOnConnectionFailure = true;
        builder.followRedirects = true;
        builder.followSslRedirects = true;
        // Only HTTP/1.1 is offered.
        builder.protocols(CoroutineUtils.listOf(HttpProtocol.HTTP_1_1));
        ModeInterceptor interceptor = new ModeInterceptor(4);
        ArrayList interceptors = builder.interceptors;
        // The list keeps insertion order, so mode 4 comes before mode 3. Swapping the two lines
        // changes that order.
        interceptors.add(interceptor);
        interceptors.add(new ModeInterceptor(3));
        return new CallFactory(builder);
    }

    public HttpClientProvider(ValueProvider factory2) {
        this.factory = factory2;
    }
}
