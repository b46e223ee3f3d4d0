package unnamed

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner

/** Where the first commit's Kotlin content finds its view models (AppUtils2.languagesScreen). */
object ViewModelLocals {
    @JvmField
    val LOCAL_FACTORY = LocalViewModelStore.instance

    @JvmStatic
    fun currentOwner(composer: Composer): ViewModelStoreOwner? = LocalViewModelStore.getViewModelStore(composer)
}
