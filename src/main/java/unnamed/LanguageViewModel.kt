package unnamed

import androidx.lifecycle.ViewModel

/**
 * The view model the graph builds over the settings store alone (its language key). No screen in
 * the tree obtains it, so it only holds the store.
 */
class LanguageViewModel(val preferenceStore: PreferenceStore2) : ViewModel()
