/*
 * Builds a DefaultOrganizer from parts backed by the real Robolectric context, such as
 * ConnectivityMonitor, SharedPreferenceStorage, UserPreferences and SubscriptionProvider. The
 * remaining collaborators are dynamic proxies. It wraps the organizer in
 * AndroidAutoCallbackHandler and asks for the children of "root" and "home". The proxies answer
 * every call with null, or throw for a primitive return type. These assertions therefore pass only
 * while the root and home paths leave those collaborators alone.
 */
package automotive

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.automotive.AndroidAutoCallbackHandler
import app.playback.ui.Player
import app.playback3.MediaItemConverter
import app.preferences.LastUserIdStore
import app.preferences.UserPreferences
import app.storage.SharedPreferenceStorage
import app.util4.ConnectivityMonitor
import automotive2.MediaLoader
import automotive2.SuggestionsLoader
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import net.bravatec.multiband.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import radio.RadioManager
import subscription.SubscriptionProvider

/**
 * Android Auto: the car's root lists the app's four tabs as a grid, and a driver who is
 * not signed in gets the sign-in row instead of a tab's categories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarBrowseTreeTest {
    /** A collaborator these paths never reach. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun theRootListsTheTabsAndASignedOutDriverIsAskedToSignIn() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val network = ConnectivityMonitor(context)
        val storage = SharedPreferenceStorage(context)
        // The same player instance goes to both RadioManager and the organizer.
        val player = unused<Player>()
        val organizer = DefaultOrganizer(
            context,
            AutomotiveCategoriesProvider(context, unused(), network),
            emptySet(),
            SuggestionsLoader(unused()),
            MediaLoader(unused(), unused(), unused(), SubscriptionProvider(), MediaItemConverter(unused(), SubscriptionProvider(), unused())),
            RadioManager(context, unused(), unused(), player),
            player,
            UserPreferences(storage, LastUserIdStore(storage)),
            network,
            unused()
        )
        val handler = AndroidAutoCallbackHandler(organizer, context)

        // getChildren returns a pair that is split into the media items and the hints bundle.
        val (root, rootHints) = handler.getChildren("root")
        assertEquals(listOf("home", "my_library", "search", "radio"), root.map { it.getId() })
        // In the Android media browse content-style hints, 2 is the grid item style.
        assertEquals(2, rootHints.getInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT"))

        val (home, _) = handler.getChildren("home")
        // The preferences are fresh, with no signed-in user, so home holds a single row with id
        // "un" and the login_required title.
        assertEquals(listOf("un"), home.map { it.mediaId() })
        assertEquals(context.getString(R.string.login_required), home.single().title)
    }
}
