/*
 * Runs DefaultRadioRepository and RadioMetadataProvider against a local StubServer, whose address
 * reaches LocalServerInterceptor through a system property. The repository's getAuthToken returns
 * the stream URL. A proxy Player then offers an item on that URL with the path "home - radio" as
 * its current item. fetchMetadata builds the radio item from the track on air. Readings of
 * getAccountStatus taken just before and just after the fetch give the expected values. The item
 * must take its title, album, duration and radio flag from that track, and keep the stream URI and
 * path of the current item.
 */
package radio

import app.api2.SessionApi
import app.catalog.RadioMetadata
import app.network.adapter.ResponseCallAdapterFactory
import app.playback.ui.Player
import app.playback3.getDuration
import app.playback3.getPath
import app.playback3.isRadio
import app.playback3.setPath
import app.playlist.DefaultRadioRepository
import app.util5.removeQuotes
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import interceptor.LocalServerInterceptor
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import metadata.live.MetadataManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import radioapi.RadioMetadataApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import subscription.SubscriptionProvider

/**
 * Radio: the stream the radio host lists plays as the current item, and the metadata
 * provider turns the track on air into that radio item, keeping its stream and path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RadioNowPlayingTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty(LocalServerInterceptor.PROPERTY, "http://127.0.0.1:${server.port()}")
    }

    @After
    fun tearDown() {
        System.clearProperty(LocalServerInterceptor.PROPERTY)
        server.stop()
    }

    @Test
    fun theTrackOnAirBecomesTheRadioItemOfTheListedStream() = runBlocking {
        val client = OkHttpClient.Builder().addInterceptor(LocalServerInterceptor()).build()
        // The base URL names a fixed host, and requests go out through the client that carries
        // LocalServerInterceptor.
        val api = Retrofit.Builder().baseUrl("https://api.radio.example/").client(client)
            .addCallAdapterFactory(ResponseCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(RadioMetadataApi::class.java)
        val radio: SessionApi = DefaultRadioRepository(client, api)
        val streamUrl = radio.getAuthToken()
        // The URL itself is the failure message, so a wrong stream shows up in the report.
        assertTrue(streamUrl, streamUrl.endsWith("/media/radio/0.wav"))

        val current = MediaItem.Builder().setUri(streamUrl)
            .setMediaMetadata(MediaMetadata.Builder().build().setPath("home - radio")).build()
        // Only getCurrentMediaItem answers; every other Player call returns null.
        val player = Proxy.newProxyInstance(Player::class.java.classLoader, arrayOf(Player::class.java)) { _, method, _ ->
            if (method.name == "getCurrentMediaItem") current else null
        } as Player
        // The manager does nothing; fetchMetadata only needs something to receive.
        val manager = object : MetadataManager {
            override fun requestUpdate() {}
            override fun release() {}
        }
        val provider = RadioMetadataProvider(RuntimeEnvironment.getApplication(), radio, SubscriptionProvider(), player)

        // These two readings bracket the fetch. Unless the track changed twice during it, the
        // fetched track equals one of them.
        val before: RadioMetadata = radio.getAccountStatus()!!
        val item = provider.fetchMetadata(manager)!!
        val after: RadioMetadata = radio.getAccountStatus()!!
        provider.release()

        // The track changes each minute, so the item is matched to the reading taken beside it.
        val onAir = listOf(before, after).first { it.trackId.toString() == item.mediaId }
        assertEquals(onAir.title.removeQuotes(), item.mediaMetadata.title.toString())
        assertEquals(onAir.eventDetails, item.mediaMetadata.albumTitle.toString())
        // The track's whole length, as the radio host gives it; the delay to the next update counts from its start.
        assertEquals(onAir.durationInMs, item.mediaMetadata.getDuration())
        assertTrue(item.mediaMetadata.isRadio())
        // The item keeps the current item's stream URI rather than any URI the metadata carries.
        assertEquals(streamUrl, item.localConfiguration?.uri.toString())
        assertEquals("home - radio", item.mediaMetadata.getPath())
    }
}
