/*
 * Declares a static composition local whose default factory throws, so reading it where nothing
 * provides a value fails. A helper returns the current ViewModelStoreOwner from
 * LocalViewModelStoreOwner, or logs a warning and returns null when none is provided.
 */
package unnamed;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
public abstract class LocalViewModelStore {
    public static final ProvidableCompositionLocal instance;

    static {
        final Function0 factoryReference = () -> {
            throw new IllegalStateException("No ViewModelProvider.Factory was provided via LocalViewModelStore");
        };
        instance = CompositionLocalKt.staticCompositionLocalOf(factoryReference);
    }

    public static final ViewModelStoreOwner getViewModelStore(Composer composer) {
        Object opaqueKey = ComposerKt.getInvocation();
        final LocalViewModelStoreOwner providerKey = LocalViewModelStoreOwner.INSTANCE;
        // Must run during composition with the active Composer, because the owner is read from the
        // current composition.
        final ViewModelStoreOwner owner = providerKey.getCurrent(composer, 0);
        if (owner != null) {
            return owner;
        }
        android.util.Log.w("LocalViewModelStore", "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        return null;
    }
}
