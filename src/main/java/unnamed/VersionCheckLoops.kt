/*
 * Runs the update check at once, then again after each fixed pause, until the view model's scope
 * is cancelled.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

            fun VersionCheckViewModel.checkForUpdatesPeriodically() {
                viewModelScope.launch {
                    while (true) {
                        checkForUpdates()
                        // 15 * 60 * 1000 is 900,000 ms, fifteen minutes between checks.
                        delay(15 * 60 * 1000L)
                    }
                }
            }
