/*
 * Runs DefaultLivestreamsService through Retrofit and Gson against a StubServer started before
 * each test and stopped after it. The service then maps each returned item to a livestream item
 * for a chosen subscription, and the tests check the stream type and the action each item offers.
 * load blocks on the suspend call, unwraps the success result and keeps the items in the order the
 * server sent them.
 */
package app.livestream

import app.subscription2.Gateway
import app.subscription2.Subscription
import app.subscription2.SubscriptionStatus
import kotlinx.coroutines.runBlocking
import livestream.request.ItemType
import livestreams.DefaultLivestreamsService
import livestreams.LivestreamsApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import policy.HomeSections
import request.getOrNull
import result.ApiResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import subscription.SubscriptionProvider

/** The livestreams of the Watch tab and its lists, each with the action it offers the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LivestreamListTest {
    private lateinit var server: StubServer
    private lateinit var service: DefaultLivestreamsService

    @Before
    fun setUp() {
        // The server is started with 0 and its port is read back with port(), so the base URL can
        // only be built after start.
        server = StubServer.start(0)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .addConverterFactory(GsonConverterFactory.create()).build()
        service = DefaultLivestreamsService(retrofit.create(LivestreamsApi::class.java))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The !! turns a missing success value into a failing test.
     */
    private fun load(subscription: Subscription, types: List<ItemType>? = null) = runBlocking {
        service.getLivestreams(itemTypes = types).getOrNull()!!.itemList.map {
            // The false flag and the UpcomingLivestreams section stay fixed, so only the
            // subscription changes the action.
            it.toLivestreamItem(subscription, false, HomeSections.BrowseCategory.UpcomingLivestreams)
        }
    }

    /**
     * A Google Play subscription that is always marked active; video picks audio-only or video,
     * and status picks trial or paid.
     */
    private fun subscriber(video: Boolean, status: SubscriptionStatus) = Subscription(
        "u1", "s1", null, 0L, 0L, false, true, null, false, video, Gateway.GooglePlay, status
    )

    @Test
    fun theListShowsEachLivestreamWithItsVenueAndTheActionForAGuest() {
        // A fresh SubscriptionProvider's subscription is used as the guest.
        val items = load(SubscriptionProvider().subscription)
        // The stub's list repeats ids, with 1002 appearing four times and 1004 twice, and keeps
        // them in the order served.
        assertEquals(listOf("1002", "1004", "1006", "1001", "1003", "1004", "1002", "1002", "1002"), items.map { it.id })
        assertEquals(
            listOf(LivestreamData.StreamType.Exclusive, LivestreamData.StreamType.PayPerView, LivestreamData.StreamType.FreeAudio,
                LivestreamData.StreamType.FreeVideo, LivestreamData.StreamType.Exclusive, LivestreamData.StreamType.PayPerView, LivestreamData.StreamType.Exclusive,
                LivestreamData.StreamType.FreeVideo, LivestreamData.StreamType.FreeVideo),
            items.map { it.type }
        )
        // A guest is asked to subscribe for the exclusives, may buy the pay-per-views, can only
        // add the free audio stream (long over) and the free videos to come to the calendar, and may watch the free video on now.
        assertEquals(
            listOf(LivestreamData.Action.Subscribe, LivestreamData.Action.Buy, LivestreamData.Action.AddToCalendar,
                LivestreamData.Action.Watch, LivestreamData.Action.Subscribe, LivestreamData.Action.Buy, LivestreamData.Action.Subscribe,
                LivestreamData.Action.AddToCalendar, LivestreamData.Action.AddToCalendar),
            items.map { it.availableAction }
        )
        // Artist and venue fields are read from the first item, id 1002.
        assertEquals("The Hollow Pines", items[0].artistName)
        assertEquals(listOf("Harbor Theater", "Portland", "ME"), listOf(items[0].venueName, items[0].venueCity, items[0].venueState))
    }

    @Test
    fun anExclusiveAsksEachSubscriberForTheRightStep() {
        // Filtering on ItemType.SEL gives three items, and each is handled as an exclusive below.
        val trial = load(subscriber(video = true, status = SubscriptionStatus.Trial), listOf(ItemType.SEL))
        // A trial video subscriber gets NordaRo for each of the three items.
        assertEquals(List(3) { LivestreamData.Action.NordaRo }, trial.map { it.availableAction })
        val audioOnly = load(subscriber(video = false, status = SubscriptionStatus.ActivePaid), listOf(ItemType.SEL))
        // A paid subscriber without video gets UpgradePlan instead.
        assertEquals(List(3) { LivestreamData.Action.UpgradePlan }, audioOnly.map { it.availableAction })
        // A paid video subscriber may watch the exclusive on now; the others wait for the calendar.
        val paid = load(subscriber(video = true, status = SubscriptionStatus.ActivePaid), listOf(ItemType.SEL))
        // Only the middle item offers Watch.
        assertEquals(listOf(LivestreamData.Action.AddToCalendar, LivestreamData.Action.Watch, LivestreamData.Action.AddToCalendar),
            paid.map { it.availableAction })
    }

    @Test
    fun aRefusedConnectionComesBackAsAnError() = runBlocking {
        // Port 1 on the loopback address is expected to refuse the connection, so no stub server
        // is needed, and the service must return that failure as ApiResult.Error instead of
        // throwing.
        val closed = Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
            .addConverterFactory(GsonConverterFactory.create()).build()
        val offline = DefaultLivestreamsService(closed.create(LivestreamsApi::class.java))
        assertTrue(offline.getLivestreams() is ApiResult.Error)
    }
}
