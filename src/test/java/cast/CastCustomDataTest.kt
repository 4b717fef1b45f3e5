/*
 * Builds a DefaultCastCustomDataProvider over a fresh listener's preferences and a
 * SubscriptionProvider with no subscription pushed. Its ProviderAvailability throws if its stash
 * Lazy is ever read. The tests turn MediaItems into the JSON custom data. item() sets container id
 * "55" and a queue type on the metadata. The first test checks a SHOW track's track, queueInfo and
 * subscription blocks, and that RADIO yields null from both calls. The second checks a video whose
 * container id is empty.
 */
package cast

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.download.DeviceIdProvider
import app.download.ProviderAvailability
import app.playback3.enableVideo
import app.playback3.setContainerId
import app.playback3.setContainerType
import app.playback3.setVideoType
import app.preferences.DownloadSettingsStorage
import app.preferences.LastUserIdStore
import app.preferences.UserPreferences
import app.storage.SharedPreferenceStorage
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import queue.QueueItemType
import subscription.SubscriptionProvider

/**
 * Cast: the custom data the receiver gets with each item. A show's track carries its
 * track block, and a loaded queue adds the account and queue blocks; radio carries none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CastCustomDataTest {
    /**
     * The container setters are chained on the built MediaMetadata, and their result is what goes
     * into the item.
     */
    private fun item(id: String, type: QueueItemType) = MediaItem.Builder().setMediaId(id)
        .setMediaMetadata(MediaMetadata.Builder().build().setContainerId("55").setContainerType(type)).build()

    /** The app's provider over a fresh listener's preferences and an unpaid subscription. */
    private fun provider(): DefaultCastCustomDataProvider {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = SharedPreferenceStorage(context)
        val preferences = UserPreferences(storage, LastUserIdStore(storage))
        val subscriptions = SubscriptionProvider()
        val availability = ProviderAvailability(
            Lazy { error("the stash is not read here") },
            Lazy { subscriptions },
            Lazy { DownloadSettingsStorage(storage, LastUserIdStore(storage)) }
        )
        // DeviceIdProvider reads the same preferences as the data provider.
        return DefaultCastCustomDataProvider(subscriptions, preferences, DeviceIdProvider(preferences), availability)
    }

    @Test
    fun aShowTrackCarriesItsBlocksAndRadioCarriesNone() {
        val provider = provider()
        val track = item("123", QueueItemType.SHOW)

        // Media id "123" is sent as the numeric trackId 123.
        assertEquals(123L, provider.toJson(track)!!.getJSONObject("track").getLong("trackId"))
        // Passing true adds the queueInfo and subscription blocks.
        val loaded = provider.toJsonWithFlag(track, true)!!
        assertEquals(1, loaded.getJSONObject("queueInfo").getInt("shuffleMode"))
        // The container id string "55" from item() comes out as the integer showId 55.
        assertEquals(55, loaded.getJSONObject("queueInfo").getInt("showId"))
        val account = loaded.getJSONObject("subscription")
        // With no subscription pushed, the account shows as not subscribed, with plan name
        // "featuredfree".
        assertFalse(account.getBoolean("isSubscribed"))
        assertEquals("featuredfree", account.getString("planName"))

        val radio = item("7", QueueItemType.RADIO)
        // A RADIO item gives null from both toJson and toJsonWithFlag, so no custom data is sent.
        assertNull(provider.toJson(radio))
        assertNull(provider.toJsonWithFlag(radio, false))
    }

    @Test
    fun aVideoWithoutAContainerIdIsSentWithoutItsContentBlock() {
        val provider = provider()
        val video = MediaItem.Builder().setMediaId("9").setMediaMetadata(
            MediaMetadata.Builder().build().enableVideo().setVideoType("svod").setContainerId("")).build()

        // The JSON still carries the client block, but the empty container id leaves out content
        // and videoInfo.
        val json = provider.toJsonWithFlag(video, false)!!
        assertTrue(json.has("client"))
        assertFalse(json.has("content"))
        assertFalse(json.has("videoInfo"))
    }
}
