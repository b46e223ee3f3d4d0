package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The smart-mode ("SolviRio Pro") switches: a feature is on while the master switch is on and its
 * key is not in the smartFeaturesDisabled set. Built by LazyPairProvider, which also hands over
 * [key] (no member here reads it).
 */
class AccessGate(val settings: PreferenceStore2, val key: CoroutineContext.Key<*>) {
    fun observe(feature: TuningMode): Flow<Boolean> =
        settings.settingsFlow.map { it.smartMode && feature.key !in it.smartFeaturesDisabled }.distinctUntilChanged()

    suspend fun isEnabled(feature: TuningMode): Boolean = observe(feature).first()

    /** [isEnabled] under the name some callers use. */
    suspend fun checkAccess(feature: TuningMode): Boolean = isEnabled(feature)

    /** [observe] under the name some callers use. */
    fun filterFlow(feature: TuningMode): Flow<Boolean> = observe(feature)
}
