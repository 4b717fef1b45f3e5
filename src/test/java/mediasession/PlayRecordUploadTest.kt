/*
 * Checks the path from session state to stored play record to upload, and how
 * PlaybackTrackerListener turns player callbacks into states. setUp opens the tracker's
 * PlaybackDatabase and points its Retrofit client at the StubServer's api/v1 path. It then wraps
 * the resulting syncer in a MediaSessionManager. The user object's title matches the id the
 * records are read back by. The first test drives the session and polls the database from the IO
 * dispatcher until each step shows. The second test builds its collaborators from dynamic proxies
 * and records only the states that reach onError.
 */
package mediasession

import android.support.v4.media.session.PlaybackStateCompat
import app.cast.session.CastSessionManager
import app.di4.PlaybackTrackerModule
import app.di7.EndpointModule
import app.playback.analytics.PlaybackTrackerListener
import app.playback.model.PlaybackItem
import app.playback.ui.Player
import app.playback3.buildPlaybackEvent
import app.playback5.MediaPlaybackState
import app.playback5.PlaybackListener
import app.util4.ConnectivityMonitor
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import metadata.Titled
import net.bravatec.playbacktracker.db.PlaybackDatabase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import quality.AudioQuality
import quality.QualityManager
import stubs.server.StubServer

/**
 * A track played and left for another queue is stored as a play record, and the playback
 * tracker's next start posts it to `playbacks` and drops it once the server took it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayRecordUploadTest {
    private lateinit var server: StubServer
    private lateinit var database: PlaybackDatabase
    private lateinit var session: MediaSessionManager
    private val user = object : Titled {
        override fun getTitle() = "1001"
        override fun getSubtitle() = ""
    }

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val context = RuntimeEnvironment.getApplication()
        database = PlaybackTrackerModule.providePlaybackDatabase(context)
        val retrofit = PlaybackTrackerModule.provideTrackerClient(
            EndpointModule.provideRetrofitBuilder(ConnectivityMonitor(context), OkHttpClient()),
            "http://127.0.0.1:${server.port()}/api/v1/", PlaybackTrackerModule.provideGson(),
        )
        // An upload interval of 0 minutes uploads once, right as the tracker starts.
        val tracker = PlaybackTrackerModule.provideSyncer(
            database, PlaybackTrackerModule.providePlaybackTrackerApi(retrofit), user, "multiband-test", 0,
        )
        session = MediaSessionManager(tracker)
    }

    @After
    fun tearDown() {
        database.close()
        server.stop()
    }

    /**
     * Builds a state on queue item 5 at speed 1, where positionMs is the track position at the
     * moment atMs.
     */
    private fun state(state: Int, positionMs: Long, atMs: Long) = PlaybackStateCompat.Builder()
        .setActiveQueueItemId(5).setState(state, positionMs, 1f, atMs).build()

    /**
     * Polls read every 50 ms until the until check accepts the value, then returns that value.
     * Each read runs on Dispatchers.IO, off the runBlocking thread. The whole wait fails with a
     * TimeoutCancellationException after 30 seconds.
     */
    private suspend fun <T> waitFor(read: () -> T, until: (T) -> Boolean): T = withTimeout(30_000) {
        var value = withContext(Dispatchers.IO) { read() }
        while (!until(value)) {
            delay(50)
            value = withContext(Dispatchers.IO) { read() }
        }
        value
    }

    @Test
    fun aFinishedPlayIsUploadedAtTheTrackersNextStart() = runBlocking<Unit> {
        // The id "5" here and the active queue item id 5 set by state() are kept the same.
        val track = MediaMetadata.Builder().setTitle("Tweezer").build().buildPlaybackEvent("5", PlaybackItem.AudioQuality.Lossy)
        val paused = state(PlaybackStateCompat.STATE_PAUSED, 30_000, 40_000)
        // The registered provider answers the paused state whenever the session asks for one.
        session.registerStateProvider(object : SessionStateProvider {
            override fun getState() = paused
        })
        val records = { database.getPlaybackDao().getAllByUserId("1001") }

        session.refresh()
        session.updatePlaybackState(MediaPlaybackState(state(PlaybackStateCompat.STATE_PLAYING, 0, 10_000), track))
        // Each wait confirms that a step has reached the database before the next update, since
        // the session's writes are not awaited by these calls.
        waitFor(records) { it.isNotEmpty() }
        session.updatePlaybackState(MediaPlaybackState(paused, track))
        // single() fails the wait if a second record appears, so the pause must add chapters to
        // the same record.
        waitFor(records) { it.single().chapters.isNotEmpty() }
        // Another queue finishes the record: 30 seconds played from the start of the track.
        session.refresh()
        // complete is given the same name passed to provideSyncer, and the 0.0 delta demands
        // exactly 30.0.
        val stored = waitFor(records) { it.single().device.endedAt != null }.single().complete("multiband-test")
        assertEquals(30.0, stored.totalDuration, 0.0)

        // The next item starts the new queue's tracker, which posts the stored record.
        session.updateMetadata(track)
        // An empty table is how the test observes the upload. A post the server does not take
        // leaves the record, and the wait times out after 30 seconds.
        waitFor(records) { it.isEmpty() }
    }

    /**
     * Builds an interface instance whose every method returns answer(methodName) and ignores the
     * arguments. A null answer for a method with a primitive return type makes that call throw, so
     * null only suits methods the path never calls or whose object result may be null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> answering(type: Class<T>, answer: (String) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun aLoadingChangeLeavesAPlayingTrackPlayingAndAPausedOrEndedOnePaused() {
        val item = MediaItem.Builder().setMediaId("5").setMediaMetadata(MediaMetadata.Builder().setTitle("Tweezer").build()).build()
        // The player answers only the current item and a position of 0, and every other call
        // returns null.
        val player = answering(Player::class.java) { if (it == "getCurrentMediaItem") item else if (it == "getCurrentPosition") 0L else null }
        // The states the session hands on to the play records.
        val handed = mutableListOf<Int>()
        // Delegating to a null-answering proxy supplies every other PlaybackListener method, so
        // only onError is overridden and observed.
        val tracker = object : PlaybackListener by answering(PlaybackListener::class.java, { null }) {
            override fun onError(playbackState: MediaPlaybackState) {
                handed += playbackState.playbackState.state
            }
        }
        val listener = PlaybackTrackerListener(
            player, MediaSessionManager(tracker),
            answering(CastSessionManager::class.java) { if (it == "isCastAvailable") false else null },
            answering(QualityManager::class.java) { if (it == "getQuality") AudioQuality.REGULAR else null },
        )

        // Playing, the player stops loading once its buffer is full: the track is still playing.
        listener.onPlayWhenReadyChanged(true, 1)
        listener.onPlaybackStateChanged(3)
        listener.onIsLoadingChanged(false)
        // Three callbacks ran but only one state was handed on, so stopping the loading adds no
        // second entry.
        assertEquals(listOf(PlaybackStateCompat.STATE_PLAYING), handed)

        // Paused, the player loads on: the track is paused.
        listener.onPlayWhenReadyChanged(false, 1)
        listener.onIsLoadingChanged(true)
        // Two more calls add exactly one entry, and it is PAUSED.
        assertEquals(listOf(PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_PAUSED), handed)

        // Played again to its end: the track no longer counts as playing.
        listener.onPlayWhenReadyChanged(true, 1)
        listener.onPlaybackStateChanged(3)
        listener.onPlaybackStateChanged(4)
        // Only the last entry is checked, so how many states are handed on the way to the end is
        // left open.
        assertEquals(PlaybackStateCompat.STATE_PAUSED, handed.last())
    }
}
