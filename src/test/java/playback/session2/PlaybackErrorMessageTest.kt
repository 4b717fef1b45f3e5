/*
 * Checks that DefaultPlaybackErrorMessageProvider turns the player's current error into a pair of
 * a number and a message string, or into null when there is no error. Each case builds a fresh
 * provider over a proxy Player that hands over the given error. Only the IOException inside the
 * source error changes between cases: a 403 response, an IOException wrapping
 * FailedStreamLinkResolutionException, and a plain IOException each give their own pair.
 */
package playback.session2

import app.playback.ui.Player
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.io.IOException
import java.lang.reflect.Proxy
import net.bravatec.livephish.playback.error.FailedStreamLinkResolutionException
import net.bravatec.multiband.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import subscription.SubscriptionProvider

/** A failed playback shows the message that fits its cause. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaybackErrorMessageTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * The proxy returns the given error from getPlayerError and null from every other Player
     * method, so the provider can only see the error through that call.
     */
    private fun provider(error: PlaybackException?) = DefaultPlaybackErrorMessageProvider(
        context,
        Proxy.newProxyInstance(Player::class.java.classLoader, arrayOf(Player::class.java)) { _, method, _ ->
            if (method.name == "getPlayerError") error else null
        } as Player,
        SubscriptionProvider()
    )

    /**
     * Every case uses the same source error type and the same ERROR_CODE_IO_UNSPECIFIED code, so
     * the message can depend only on the cause passed in.
     */
    private fun sourceError(cause: IOException) =
        ExoPlaybackException.createForSource(cause, PlaybackException.ERROR_CODE_IO_UNSPECIFIED)

    @Test
    fun eachCauseGetsItsMessage() {
        assertNull(provider(null).getErrorInfo())

        // This is a 403 response with empty headers and an empty body. The URI only has to parse.
        val forbidden = HttpDataSource.InvalidResponseCodeException(
            403, "Forbidden", null, emptyMap(), DataSpec.Builder().setUri("https://x/y").build(), ByteArray(0)
        )
        assertEquals(7 to context.getString(R.string.not_available_in_region_error),
            provider(sourceError(forbidden)).getErrorInfo())

        // The stream link could not be had: an unpaid account is asked to subscribe.
        val noLink = sourceError(IOException(FailedStreamLinkResolutionException("no link")))
        assertEquals(4 to context.getString(R.string.premium_account_required_error),
            provider(noLink).getErrorInfo())

        // An IOException with no cause the provider recognises falls through to 0 and the common
        // error message.
        assertEquals(0 to context.getString(R.string.error_common),
            provider(sourceError(IOException("reset"))).getErrorInfo())
    }
}
