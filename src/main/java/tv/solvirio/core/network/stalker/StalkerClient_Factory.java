/*
 * Builds StalkerClient objects from three providers, for the HTTP client, the Json instance and
 * the coroutine dispatcher. create only stores the providers. Each get call asks all three
 * providers again and passes their values to newInstance.
 */
package tv.solvirio.core.network.stalker;

import unnamed.HttpClient;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;
import unnamed.Provider;

public final class StalkerClient_Factory implements Provider {
  private final Provider clientProvider;

  private final Provider jsonProvider;

  private final Provider ioProvider;

  private StalkerClient_Factory(Provider clientProvider, Provider jsonProvider,
      Provider ioProvider) {
    this.clientProvider = clientProvider;
    this.jsonProvider = jsonProvider;
    this.ioProvider = ioProvider;
  }

  public static StalkerClient_Factory create(Provider clientProvider, Provider jsonProvider,
      Provider ioProvider) {
    return new StalkerClient_Factory(clientProvider, jsonProvider, ioProvider);
  }

  public static StalkerClient newInstance(HttpClient client, Json json, CoroutineDispatcher io) {
    return new StalkerClient(client, json, io);
  }

  @Override
  public StalkerClient get() {
    // The casts are unchecked: a provider that returns the wrong type fails here with a
    // ClassCastException, not earlier when create is called.
    return newInstance((HttpClient) clientProvider.get(), (Json) jsonProvider.get(), (CoroutineDispatcher) ioProvider.get());
  }
}
