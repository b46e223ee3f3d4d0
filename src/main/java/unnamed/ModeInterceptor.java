package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The shared HTTP client's request interceptors (HttpClientProvider adds mode 4, then mode 3).
 * Mode 4: callers name the user agent an account asks for in the X-SolviRio-UA header
 * (PlaylistFetcher, EpgGuideLoader, ProviderService, XtreamClient); it is sent as User-Agent and the
 * marker header is dropped. Mode 3: a request that still has no User-Agent is sent with the app's.
 */
public final class ModeInterceptor implements Interceptor {
    public static final String USER_AGENT_MARKER = "X-SolviRio-UA";
    public static final String DEFAULT_USER_AGENT = "SolviRio/1.0.63 (Android TV)";
    public final int mode;

    public ModeInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (this.mode == 4) {
            String userAgent = request.header(USER_AGENT_MARKER);
            if (userAgent != null) {
                request = request.newBuilder().removeHeader(USER_AGENT_MARKER).header("User-Agent", userAgent).build();
            }
        } else if (request.header("User-Agent") == null) {
            request = request.newBuilder().header("User-Agent", DEFAULT_USER_AGENT).build();
        }
        return chain.proceed(request);
    }
}
