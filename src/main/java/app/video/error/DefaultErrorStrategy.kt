/*
 * Turns player playback states into error UI for the user: a dialog, an offline snackbar, or
 * nothing. render is the entry point. It exits early in picture-in-picture mode, then branches on
 * the state, and for playback failures it inspects the source exception of an
 * ExoPlaybackException. Both dialogs are shown under one fragment tag, which attach uses to find
 * and remove a leftover dialog when a host is attached.
 */
package app.video.error

import android.content.Context
import app.hilt.fragment.ConfirmationDialog
import logging.Logger
import app.pip.PipController2
import app.player.controls.StateRenderer.ControllerHost
import app.player.controls.StateRenderer.PlaybackState
import app.player.controls.StateRenderer
import ui.snackbar.OfflineSnackbar
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import net.bravatec.multiband.R
import net.bravatec.utils.NoConnectivityException
import okhttp3.internal.http2.ConnectionShutdownException
import java.net.MalformedURLException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException

class DefaultErrorStrategy(
    private val context: Context,
    private val playerState: PipController2
) : StateRenderer {
    /**
     * Removes any error dialog still registered under the shared tag, so a dialog from an earlier
     * host does not linger; a failed transaction is reported rather than thrown.
     */
    override fun attach(host: ControllerHost) {
        val errorDialog = host.getParentFragmentManager().findFragmentByTag(dialogTag)
        errorDialog ?: return
        try {
            host.getParentFragmentManager()
                .beginTransaction()
                .remove(errorDialog)
                .commit()
        } catch (ex: Exception) {
            Logger.ErrorReporter.report(ex, "Failed to close video error dialog")
        }
    }

    override fun render(
        state: PlaybackState,
        host: ControllerHost
    ) {
        with(playerState) {
            if (isInPipMode()) {
                // Errors are not shown while in picture-in-picture mode
                return
            }
        }
        when (state) {
            PlaybackState.Dismissed -> showCommunicationError(host)
            PlaybackState.Loading -> OfflineSnackbar.show(host.requireView())
            is PlaybackState.Playback ->
                with (state.cause) {
                    // An HTTP 403 from the data source shows the unavailable-content dialog and
                    // returns, so the network checks below never run for it.
                    if (this is ExoPlaybackException && this.type == ExoPlaybackException.TYPE_SOURCE) {
                        val source = sourceException
                        if (source is HttpDataSource.InvalidResponseCodeException) {
                            val httpResponseCode = source.responseCode
                            if (httpResponseCode == 403) {
                                showUnavailableContentError(host)
                                return
                            }
                        }
                    }
                    if (this is ExoPlaybackException && this.type == ExoPlaybackException.TYPE_SOURCE) {
                        val networkTimeout = sourceException is SocketTimeoutException ||
                                sourceException is SocketException

                        // This counts as a bad response only for an HttpDataSourceException whose
                        // cause is not a MalformedURLException and which is not a response-code
                        // error; for example, a 404 InvalidResponseCodeException yields false
                        // here.
                        val badHttpResponse = if (sourceException is HttpDataSource.HttpDataSourceException) {
                            val sourceExceptionCause = sourceException.cause
                            sourceExceptionCause !is MalformedURLException &&
                            sourceException !is HttpDataSource.InvalidResponseCodeException

                        } else false

                        val deviceOffline = sourceException is UnknownHostException ||
                                sourceException is ConnectionShutdownException ||
                                sourceException is NoConnectivityException

                        // A handshake failure counts only when its cause is not a
                        // CertificateException.
                        val distrustedCertForDomain = if (sourceException is SSLHandshakeException) {
                            val sourceExceptionCause = sourceException.cause
                            sourceExceptionCause !is CertificateException
                        } else false

                        // Any one of the four conditions shows the offline snackbar; other source
                        // errors and non-source errors show nothing.
                        if (
                                networkTimeout ||
                                badHttpResponse ||
                                deviceOffline ||
                                distrustedCertForDomain
                            ) {

                            OfflineSnackbar.show(host.requireView())
                        }
                    }
                }

            else -> {}
        }
    }

    /**
     * This dialog has only an OK button and no action callback, and it is shown under the shared
     * tag.
     */
    private fun showCommunicationError(
        host: ControllerHost
    ) {
        val title = context.getString(R.string.error)
        val message = context.getString(R.string.communication_breakdown_compound)
        val neutral = context.getString(R.string.ok)

        val cd = ConfirmationDialog.createAction(
            title,
            message,
            neutral
        )
        cd.show(host.getParentFragmentManager(), dialogTag)
    }

    private fun showUnavailableContentError(
        host: ControllerHost
    ) {
        val title = context.getString(R.string.error)
        val message = context.getString(R.string.unavailable_content_message)
        val neutral = context.getString(R.string.ok)

        // The lambda passed here calls closeFragment and closes the host, whereas the
        // communication dialog passes no lambda.
        val cd = ConfirmationDialog.createAction(
            title,
            message,
            neutral,
            { closeFragment(host) }
        )
        cd.show(host.getParentFragmentManager(), dialogTag)
    }

    private fun closeFragment(host: ControllerHost) {
        host.close()
    }

    companion object {
        /**
         * Both dialogs and attach use this tag, so attach can remove whichever dialog is showing.
         */
        private const val dialogTag = "VideoPlayerError"
    }
}
