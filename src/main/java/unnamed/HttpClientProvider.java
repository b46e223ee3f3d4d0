/*
 * Builds a new OkHttp client on each invoke, sharing the connection pool returned by the factory
 * provider. It allows up to 6 requests per host and sets 15, 60 and 30 second connect, read and
 * write timeouts. Retries and redirects are on, only HTTP/1.1 is offered, and two ModeInterceptor
 * instances are added.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public final class HttpClientProvider
implements ValueProvider {
    public static final HttpClientProviderCompanion Companion = new HttpClientProviderCompanion();
    public final ValueProvider factory;

    @Override
    public final Object invoke() {
        ConnectionPool pool = (ConnectionPool) this.factory.invoke();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectionPool(pool);
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequestsPerHost(6);
        builder.dispatcher(dispatcher);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(15L, unit);
        builder.readTimeout(60L, unit);
        builder.writeTimeout(30L, unit);
        TimeUnit unit1 = TimeUnit.MILLISECONDS;
        // In OkHttp a zero call timeout means no limit on the whole call.
        builder.callTimeout(0L, unit1);
        builder.retryOnConnectionFailure(true);
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        ModeInterceptor interceptor = new ModeInterceptor(4);
        // interceptors() returns the builder's own list, so adding to it registers them as
        // application interceptors, mode 4 running before mode 3.
        List interceptors = builder.interceptors();
        interceptors.add(interceptor);
        interceptors.add(new ModeInterceptor(3));
        return builder.build();
    }

    public HttpClientProvider(ValueProvider factory2) {
        this.factory = factory2;
    }
}
