package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The search settings DispatchRunnable reads (`viewModel.settings.flow`); no screen of the tree changes them. */
class SearchSettings {
    @JvmField
    val flow: StateFlow<SettingsValue> = MutableStateFlow(SettingsValue(LibraryPolicy(false)))
}

/** One value of the settings: the library policy. */
class SettingsValue(@JvmField val policy: LibraryPolicy)

/** Whether the library runs in its English compatibility mode, in which opened searches are not stored. */
class LibraryPolicy(private val englishCompatibility: Boolean) {
    fun englishLibraryCompatibilityMode(): Boolean = englishCompatibility
}
