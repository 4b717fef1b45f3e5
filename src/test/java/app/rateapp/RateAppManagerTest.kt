/*
 * Hosts RateAppManager in a RateAppTestHost activity built by Robolectric and feeds it weighted
 * rate events. After each idle of the main looper, the test checks whether RateAppDialog has been
 * added to the host's fragment manager under its canonical class name. RateAppStorage over
 * SharedPreferenceStorage holds the accumulated weight and the last-shown time that the manager
 * reads and resets.
 */
package app.rateapp

import android.os.Looper
import app.storage.SharedPreferenceStorage
import app.welvolin.RateAppStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

/** The rate-the-app prompt, shown once enough weighted usage has piled up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RateAppManagerTest {
    private lateinit var storage: RateAppStorage
    private lateinit var host: RateAppTestHost

    @Before
    fun setUp() {
        storage = RateAppStorage(SharedPreferenceStorage(RuntimeEnvironment.getApplication()))
        // setup() takes the activity through to resumed, so fragments can be added to it.
        host = Robolectric.buildActivity(RateAppTestHost::class.java).setup().get()
    }

    private fun shownDialog() =
        host.supportFragmentManager.findFragmentByTag(RateAppDialog::class.java.canonicalName)

    @Test
    fun fourQuarterWeightEventsShowThePromptOnce() {
        val manager = RateAppManager(storage, 60_000L, WeakReference(host))
        // Three EVERY4 events stay below the threshold, so no dialog is shown.
        repeat(3) { manager.onRateEvent(RatePromptFrequency.EVERY4) }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shownDialog())

        manager.onRateEvent(RatePromptFrequency.EVERY4)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shownDialog())
        // Showing the prompt resets the weight to 0 and records when it was shown.
        assertEquals(0, storage.accumulatedWeight)
        assertTrue(storage.lastShownTimestamp > 0)
    }

    @Test
    fun noPromptWithinTheIntervalOrAfterRating() {
        // A show stamped just now falls inside the 60 000 ms interval passed below.
        storage.lastShownTimestamp = System.currentTimeMillis()
        val manager = RateAppManager(storage, 60_000L, WeakReference(host))
        manager.onRateEvent(RatePromptFrequency.ALWAYS)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shownDialog())
        // A single ALWAYS event adds 1000 to the weight even while the interval holds the prompt
        // back.
        assertEquals(1000, storage.accumulatedWeight)

        manager.onRated()
        manager.onRateEvent(RatePromptFrequency.ALWAYS)
        // After onRated, further events leave the weight at 1000.
        assertEquals(1000, storage.accumulatedWeight)
    }
}
