/*
 * Checks that PreferenceStore2 starts with its defaults and that values written through the
 * Playback screen's SettingsScope or straight on the store come back from settingsFlow.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The store starts at the documented defaults; a setting changed on the Playback screen is
// what the store's readers get.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsStoreTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun writtenSettingsAreReadBackThroughTheSettingsFlow() = runBlocking {
        // A new file in the temporary folder, so nothing is stored yet and the first read returns
        // defaults.
        val store = PreferenceStore2(PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") })

        val defaults = store.settingsFlow.first()
        assertEquals(AspectMode.FIT, defaults.defaultAspectMode)
        assertEquals("eng", defaults.preferredAudioLanguage)
        assertEquals("off", defaults.preferredSubtitleLanguage)
        assertEquals(30000, defaults.bufferSizeMs)

        // The Playback screen's view model writes through the store.
        val screen = SettingsScope(store)
        // These writes land later, so the loop idles the main looper until the screen's settings
        // show both.
        screen.setBufferSize(45000)
        screen.setHardwareDecoding(false)
        withTimeout(5000) {
            while (screen.settings.value.bufferSizeMs != 45000 || screen.settings.value.hardwareDecoding) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        store.setDefaultAspectMode(AspectMode.ZOOM)
        // The key is "smart." plus the mode's key; disabling it puts the bare key into
        // smartFeaturesDisabled.
        store.setSmartFeature("smart." + TuningMode.FAILOVER.key, false)

        val changed = store.settingsFlow.first()
        assertEquals(45000, changed.bufferSizeMs)
        assertEquals(AspectMode.ZOOM, changed.defaultAspectMode)
        assertEquals(setOf(TuningMode.FAILOVER.key), changed.smartFeaturesDisabled)
        assertEquals(false, changed.hardwareDecoding)
        // A setting never written keeps its default after other writes.
        assertEquals("eng", changed.preferredAudioLanguage)
    }
}
