@file:JvmName("CompanionSetting")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Keeps the companion server of [ref] in step with the companionEnabled setting for the life of
 * [scope]: each change of the setting is stored on [ref] and starts or stops the server (the
 * collector ScopedEventEmitter mode 12). The first value read also applies, so a
 * setting left on starts the server again.
 */
fun followCompanionSetting(ref: ServerRef, preferences: PreferenceStore2, scope: CoroutineScope): ServerRef {
    ref.store = { on -> scope.launch { preferences.setCompanionEnabled(on) } }
    scope.launch {
        preferences.settingsFlow.map { it.companionEnabled }.distinctUntilChanged().collect(ScopedEventEmitter(12, ref))
    }
    return ref
}
