package unnamed;

import androidx.compose.runtime.Composer;

/** The composable-lambda helper that EpisodeListContent's header calls: the remembered lambda under [key]. */
public final class CoroutineRunner {
    private CoroutineRunner() {
    }

    public static <T> T rememberKeyedState(int key, Object block, Composer composer) {
        return ComposeUtilsKt.rememberKeyedState(key, block, composer);
    }
}
