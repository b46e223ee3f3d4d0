package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dev.zacsweers.metro.Provider
import kotlin.reflect.KClass

/**
 * The app's view model factory (MainActivity.viewModelFactory, provided to the screens by the
 * Compose root): each view model class maps to the graph's provider for it, and every create call
 * asks that provider for a new view model.
 */
class AppViewModelFactory(
    private val viewModelProviders: Map<KClass<*>, Provider<*>>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val provider = viewModelProviders[modelClass]
            ?: throw IllegalArgumentException("No view model factory for ${modelClass.qualifiedName}")
        @Suppress("UNCHECKED_CAST")
        return provider() as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        create(modelClass.kotlin, extras)
}
