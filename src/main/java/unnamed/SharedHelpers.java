package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A layout node's key hash and deactivation check under the name ContentDialogs' columns call: NodeUpdaters.setKeyHash. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static void applyKeyHash(int hash, Composer composer, Function2 setKeyHash, Composer same, Function1 block) {
        NodeUpdaters.setKeyHash(hash, composer, setKeyHash, same, block);
    }
}
