/*
 * Supplies XtreamClient objects the same way. Three providers are held, and each get call reads
 * all three and hands the results to newInstance. No instance is kept, so every get call
 * constructs a separate client.
 */
package tv.solvirio.core.network.xtream;

import unnamed.HttpClient;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;
import unnamed.Provider;

public final class XtreamClient_Factory implements Provider {
  private final Provider clientProvider;

  private final Provider jsonProvider;

  private final Provider ioProvider;

  private XtreamClient_Factory(Provider clientProvider, Provider jsonProvider,
      Provider ioProvider) {
    this.clientProvider = clientProvider;
    this.jsonProvider = jsonProvider;
    this.ioProvider = ioProvider;
  }

  public static XtreamClient_Factory create(Provider clientProvider, Provider jsonProvider,
      Provider ioProvider) {
    return new XtreamClient_Factory(clientProvider, jsonProvider, ioProvider);
  }

  /**
   * Callers can use this without providers when the HTTP client, Json instance and dispatcher are
   * already at hand.
   */
  public static XtreamClient newInstance(HttpClient client, Json json, CoroutineDispatcher io) {
    return new XtreamClient(client, json, io);
  }

  @Override
  public XtreamClient get() {
    return newInstance((HttpClient) clientProvider.get(), (Json) jsonProvider.get(), (CoroutineDispatcher) ioProvider.get());
  }
}
