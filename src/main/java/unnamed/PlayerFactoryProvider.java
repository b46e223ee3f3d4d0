package unnamed;

import android.content.Context;

/**
 * Builds the player engine (PlayerPaneController, the PlayerController binding MainActivity and the
 * player screens use): the application context, the streams' call factory, the PLAYER_CONFIG value
 * and the engine's activity state, which imports wait on. A new engine on every invoke; the graph
 * scopes it.
 */
public final class PlayerFactoryProvider implements ContextSupplier {
    public static final PlayerFactoryProviderCompanion Companion = new PlayerFactoryProviderCompanion();
    public final ContextSupplier contextProvider;
    public final ContextSupplier callFactoryProvider;
    public final ContextSupplier configProvider;
    public final ContextSupplier activityStateProvider;

    public PlayerFactoryProvider(ContextSupplier contextProvider, ContextSupplier callFactoryProvider,
            ContextSupplier configProvider, ContextSupplier activityStateProvider) {
        this.contextProvider = contextProvider;
        this.callFactoryProvider = callFactoryProvider;
        this.configProvider = configProvider;
        this.activityStateProvider = activityStateProvider;
    }

    @Override
    public final Object invoke() {
        return new PlayerPaneController((Context) this.contextProvider.invoke(),
                (HttpClient) this.callFactoryProvider.invoke(), this.configProvider.invoke(),
                (PlayerActivityState) this.activityStateProvider.invoke());
    }
}
