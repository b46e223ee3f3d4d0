package unnamed

// The member of VersionCheckLoops.kt that waits on members the tree lacks (VersionCheckViewModel
// has no pairingRepository, ChannelRepository no load()); out of the build (README).

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

            private fun VersionCheckViewModel.loadPairing() {
                viewModelScope.launch {
                    // Preferences finish loading before the store refresh starts.
                    preferences.load()
                    val store = pairingRepository.store
                    withContext(store.ioContext) {
                        store.refresh()
                    }
                }
            }
