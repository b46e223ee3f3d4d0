package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** The composable lambdas that the first commit's Java content remembers under their keys. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** Compose's rememberComposableLambda(key, tracked, block): the block as a composable lambda kept at this call site. */
    public static <T> T remember(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
