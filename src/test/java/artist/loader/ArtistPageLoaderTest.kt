/*
 * Runs ArtistPageLoaderViewModel over CatalogRepositoryImpl, which is backed by a Retrofit
 * CatalogApi on a StubServer. An AccessController is built over an empty SubscriptionProvider.
 * load builds a model from an id or a name, sends Load, and polls the main looper until the state
 * leaves Initial and Loading. The tests cover a name match, an unknown id, and a lookup against a
 * port with no server behind it.
 */
package artist.loader

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.CatalogApi
import app.api2.AccessController
import app.playlist.CatalogRepositoryImpl
import app.util4.ConnectivityMonitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import subscription.SubscriptionProvider

/** An artist named in a link is looked up in the legacy catalog and opened by its id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArtistPageLoaderTest {
    private lateinit var server: StubServer
    private lateinit var repository: CatalogRepositoryImpl

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(CatalogApi::class.java)
        // The field is a lateinit var so the failure test can swap in another repository before
        // calling load.
        repository = CatalogRepositoryImpl(api, AccessController(SubscriptionProvider()))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * load reads the repository field at call time, so it uses whichever repository is current.
     */
    private fun load(artistId: String?, artistName: String?): ArtistPageLoaderViewModel.State {
        val model = ArtistPageLoaderViewModel(
            ConnectivityMonitor(ApplicationProvider.getApplicationContext()), repository, artistId, artistName, false,
        )
        model.processEvent(ArtistPageLoaderViewModel.Action.Load)
        // Waits at most 10 seconds. Each round idles the main looper and then sleeps 20 ms.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = model.state.value
            // Any state other than Initial and Loading is taken as the final result.
            if (state !is ArtistPageLoaderViewModel.State.Initial && state !is ArtistPageLoaderViewModel.State.Loading) return state
            Thread.sleep(20)
        }
        return model.state.value
    }

    @Test
    fun aNameIsResolvedToThatArtistsId() {
        // The lower-case name "marigold avenue" is expected to resolve to id "2", with the
        // catalog's own spelling of the name.
        assertEquals(
            ArtistPageLoaderViewModel.State.ArtistLoaded("2", "Marigold Avenue", false),
            load(null, "marigold avenue"),
        )
    }

    @Test
    fun anUnknownArtistIsReportedAsNotFound() {
        // Id "999" with no name is expected to give ArtistNotFound.
        assertEquals(ArtistPageLoaderViewModel.State.ArtistNotFound, load("999", null))
    }

    @Test
    fun aFailedLookupIsReportedAsAnErrorNotAsAMissingArtist() {
        // Starting and then stopping a server gives a port whose server has just been stopped, so
        // requests to it meet no listener.
        val down = StubServer.start(0)
        val port = down.port()
        down.stop()
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(CatalogApi::class.java)
        // Replaces the setUp repository; the setUp server keeps running but load no longer reaches
        // it.
        repository = CatalogRepositoryImpl(api, AccessController(SubscriptionProvider()))

        val state = load("2", null)
        // Either error state passes. ArtistNotFound or a state still loading fails the test, which
        // is what the test name draws apart.
        assertTrue(
            state.toString(),
            state == ArtistPageLoaderViewModel.State.UnexpectedError || state == ArtistPageLoaderViewModel.State.NoConnectionError,
        )
    }
}
