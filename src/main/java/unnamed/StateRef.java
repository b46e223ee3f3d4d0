package unnamed;

import androidx.compose.runtime.State;
import androidx.core.splashscreen.SplashScreen;

/**
 * Keeps the splash screen up while the main state is still loading (ComposeLambda case 18). The
 * state is read on every check, so the splash goes as soon as loading ends.
 */
public final class StateRef implements SplashScreen.KeepOnScreenCondition {
    public final State state;

    public StateRef(State state) {
        this.state = state;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        return ((MainState) this.state.getValue()).isLoading;
    }
}
