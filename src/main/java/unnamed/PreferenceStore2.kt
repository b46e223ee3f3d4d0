package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

class PreferenceStore2(val dataStore: DataStore<Preferences>) {
    val settingsFlow: FlowStage
    val firstValueFlow: DataFlowMapper
    val secondValueFlow: DataFlowMapper

    init {
        val data = dataStore.data
        val errorHandler = FlowErrorHandler(3, null, 1)
        val guarded = FlowStage(data, errorHandler, 5)
        // Errors from the data flow are handled before the mapping stage sees them.
        settingsFlow = FlowStage(guarded, this, 14)
        val data1 = dataStore.data
        firstValueFlow = DataFlowMapper(data1, 9)
        val data2 = dataStore.data
        secondValueFlow = DataFlowMapper(data2, 10)
        dataStore.data
    }

    suspend fun readTimestamp(): Long {
        val prefs = dataStore.data.first()
        val value = prefs[AppUi.lastUpdateCheckKey]
        // A missing key reads as 0.
        return value ?: 0L
    }

    suspend fun <T> put(key: Preferences.Key<T>, value: T) {
        // DataStore edit applies the change as one atomic read-modify-write, so concurrent puts do
        // not overwrite each other.
        dataStore.edit { it[key] = value }
    }

    suspend fun saveTimedEntry(index: Int, value: Long) {
        dataStore.edit(TimedEntryUpdate(index, value, null))
    }

    suspend fun saveFlag(key: String, value: Boolean) {
        dataStore.edit(FlagUpdate(value, key, null))
    }
}
