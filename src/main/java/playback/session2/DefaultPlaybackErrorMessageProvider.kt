/*
 * Turns the player's current error into a numeric code and a localized message. A stream link
 * failure found two causes deep in an ExoPlaybackException gives code 4 with a premium-required
 * message for unsubscribed users and code 1 otherwise. A source error with HTTP status 403 gives
 * code 7 with a region message, and any other error gives code 0. With no player error the result
 * is null.
 */
package playback.session2

import android.content.Context
import subscription.SubscriptionProvider
import app.playback.ui.Player
import app.media.session.ErrorInfoProvider
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import dagger.hilt.android.qualifiers.ApplicationContext
import net.bravatec.livephish.playback.error.FailedStreamLinkResolutionException
import net.bravatec.multiband.R

class DefaultPlaybackErrorMessageProvider(
    @ApplicationContext private val context: Context,
    private val playerState: Player,
    private val userSession: SubscriptionProvider
) : ErrorInfoProvider {

    /**
     * Read from the subscription on every access, so each call reflects the current subscription
     * state.
     */
    private val isFreeAccount: Boolean
        get() = !userSession.subscription.isSubscribed


    override fun getErrorInfo(): Pair<Int, String>? {

        playerState.getPlayerError()?.let { error ->
            when {
                error is ExoPlaybackException &&
                        error.cause?.cause is FailedStreamLinkResolutionException -> {
                    return if (isFreeAccount) {
                        Pair(
                            4,
                            context.getString(R.string.premium_account_required_error)
                        )
                    } else {
                        Pair(
                            1,
                            context.getString(R.string.unavailable_content_error)
                        )
                    }
                }

                // This branch is tested only after the link-resolution case, so an error matching
                // both is reported as a link failure.
                error is ExoPlaybackException && error.type == ExoPlaybackException.TYPE_SOURCE &&
                        ((error.sourceException as? HttpDataSource.InvalidResponseCodeException)?.responseCode == 403) ->
                    return Pair(
                        7,
                        context.getString(R.string.not_available_in_region_error)
                    )

                else -> {
                    return Pair(
                        0,
                        context.getString(R.string.error_common)
                    )
                }

            }
        }
        return null
    }
}
