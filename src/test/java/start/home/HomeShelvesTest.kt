package start.home

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.playback.ui.Player
import java.time.Duration
import app.hilt.fragment.FreeLiveAudioPromoDialog
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import stubs.server.StubServer
import java.util.function.Function
import java.util.regex.Pattern
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.settle
import start.Journey.texts
import start.home.HomeFeedTest.Companion.home

/** From the app's start: Home's live audio shelf plays a free stream; a page sent without its items leaves the shelf out. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h9000dp")
class HomeShelvesTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun aFreeLiveAudioStreamPlaysFromItsShelfWithTheListenFreePromo() {
        val main = home()
        val rv = main.window.decorView.findViewById<RecyclerView>(R.id.recycler_view)!!
        val stream = Journey.views(rv).mapNotNull { rv.findContainingViewHolder(it) }
            .first { it.javaClass.simpleName == "LiveAudioStreamViewHolder" }.itemView
        assertEquals(listOf("Desert Lanterns", "02/14/24", "Red Rock Hall, Denver, CO"), texts(stream))
        stream.performClick()
        // The listener has no subscription: the stream starts and the free-listening promo shows once.
        assertTrue("no promo", await { find(main.supportFragmentManager, FreeLiveAudioPromoDialog::class.java)?.dialog?.isShowing == true })
        // The player plays the free livestream's link from the stand-in (its live audio 7003), the clock moving on as it
        // plays: it is set to play and its position moves past two seconds of the stand-in's audio. (The host's output takes
        // each buffer at once, so between buffering waits the player is playing for a moment no look need catch.)
        val player = ReflectionHelpers.getField<Player>(main, "eventBus")
        assertTrue("not playing: ${player.getCurrentPosition()}", await {
            (player.getCurrentMediaItem().localConfiguration?.uri.toString().endsWith("/media/live/7003.wav") &&
                player.getPlayWhenReady() && player.getCurrentPosition() > 2_000)
                .also { if (!it) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        })
    }

    @Test
    fun aLiveAudioPageWithoutItsItemsLeavesHomeWithoutTheShelf() {
        // The stand-in's page for Home's live audio shelf (audio, four at most) comes without its item list.
        val routes = ReflectionHelpers.getField<MutableList<Any>>(ReflectionHelpers.getStaticField<StubServer>(Journey::class.java, "server"), "routes")
        val at = routes.indexOfFirst { ReflectionHelpers.callInstanceMethod<Pattern>(it, "pattern").pattern() == "/api/v1/livestreams" }
        val route = routes[at]
        val handler = ReflectionHelpers.callInstanceMethod<Function<Any, Any>>(route, "handler")
        val noItems = ReflectionHelpers.callStaticMethod<Any>(StubServer::class.java, "json",
            ClassParameter.from(JsonElement::class.java, JsonParser.parseString("{\"offset\":0,\"limit\":4,\"total\":0}")))
        routes[at] = ReflectionHelpers.callConstructor(route.javaClass, ClassParameter.from(String::class.java, "GET"),
            ClassParameter.from(Pattern::class.java, ReflectionHelpers.callInstanceMethod<Pattern>(route, "pattern")), ClassParameter.from(Boolean::class.javaPrimitiveType, false),
            ClassParameter.from(Function::class.java, Function<Any, Any> { r ->
                val q = ReflectionHelpers.callInstanceMethod<Map<String, String>>(r, "query")
                if (q["itemTypes"] == "audio" && q["limit"] == "4") noItems else handler.apply(r)
            }))
        try {
            val main = home()
            settle(30)
            // The shelf is left out and the rest of the feed stays.
            assertFalse(main.getString(R.string.live_audio_streams) in Journey.texts(main.window.decorView))
        } finally {
            routes[at] = route
        }
    }
}
