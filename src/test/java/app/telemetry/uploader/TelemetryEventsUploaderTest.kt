/*
 * Checks that TelemetryEventsUploader reads its stored events after onAvailable. Robolectric's
 * ConnectivityManager is given the internet capability on the active network. The TelemetryDao
 * counts down a latch in getAllEvents and returns no events, and the EventsApi answers null. After
 * onAvailable the test advances the main looper by one simulated second, waits up to 10 real
 * seconds for the latch, and then stops the uploader.
 */
package app.telemetry.uploader

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.api.EventsApi
import app.model.PlaybackTelemetryEntity
import app.model.TelemetrySourceEntity
import app.playback.db.PlaybackTelemetryEventWithRelation
import app.playback.storage.TelemetryDao
import app.util4.ConnectivityMonitor
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The telemetry uploader posts the stored events once the device is online. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TelemetryEventsUploaderTest {
    @Test
    fun theStoredEventsAreReadForUploadAfterConnectivityReturns() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The active network now reports NET_CAPABILITY_INTERNET to anything that asks
        // ConnectivityManager for its capabilities.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // A count of 1 means the first getAllEvents call releases the wait; any later calls change
        // nothing.
        val read = CountDownLatch(1)
        val store = object : TelemetryDao {
            override fun insertEvent(event: PlaybackTelemetryEntity): Long = 0L
            override fun upsertEvent(telemetrySourceEntity: TelemetrySourceEntity) {}
            // An empty list leaves nothing to post, so only the read is observed.
            override fun getAllEvents(onlyServerRejected: Boolean): MutableList<PlaybackTelemetryEventWithRelation> {
                read.countDown()
                return mutableListOf()
            }
            override fun deleteByIds(ids: List<String>) {}
            override fun deleteAll() {}
            override fun markServerRejected(ids: List<String>) {}
        }
        val sender = object : EventsApi {
            // postEvents answers null.
            override suspend fun postEvents(events: List<PlaybackTelemetryEntity>): ResponseBody? = null
        }
        val uploader = TelemetryEventsUploader(sender, store, ConnectivityMonitor(context))

        // Connectivity returns: the uploader stops, then starts its schedule again.
        uploader.onAvailable()
        // Advances the main looper's clock by one second, running every task posted with a delay
        // up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // await returns false once 10 seconds pass without a read, and the message names the
        // failure.
        assertTrue("no upload after connectivity returned", read.await(10, TimeUnit.SECONDS))
        // Stops the uploader's schedule so it does not keep running past the test.
        uploader.stop()
    }
}
