@file:JvmName("CompanionSetting")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tv.solvirio.core.remote.PairingServer

/**
 * Keeps the companion server of [ref] in step with the companionEnabled setting for the life of
 * [scope]: each change of the setting is stored on [ref] and starts or stops the server (the
 * collector of ScopedEventEmitter mode 12, on its own). The first value read also applies, so a
 * setting left on starts the server again.
 */
fun followCompanionSetting(ref: ServerRef, preferences: PreferenceStore2, scope: CoroutineScope): ServerRef {
    ref.store = { on -> scope.launch { preferences.setCompanionEnabled(on) } }
    scope.launch {
        preferences.settingsFlow.map { it.companionEnabled }.distinctUntilChanged().collect { active ->
            // The flag is stored before the server is started or stopped.
            ref.active = active
            val server = ref.server as PairingServer
            if (active) {
                server.start()
            } else {
                server.stop()
            }
        }
    }
    return ref
}
