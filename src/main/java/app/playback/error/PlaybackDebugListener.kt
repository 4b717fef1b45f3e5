/*
 * Reports player, codec, audio sink, audio underrun and load errors to the shared Logger for
 * diagnostics. Each callback first calls the listener's default implementation and then reports.
 * Codec, sink and underrun events are wrapped in private exception types so each category is
 * reported under its own type. Load errors are filtered so only failures outside the network-error
 * classification reach the logger.
 */
package app.playback.error

import logging.Logger
import com.google.android.exoplayer2.analytics.AnalyticsListener as PlaybackEventListener
import com.google.android.exoplayer2.source.LoadEventInfo as LoadInfo
import com.google.android.exoplayer2.source.MediaLoadData as MediaInfo
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import net.bravatec.utils.NoConnectivityException
import okhttp3.internal.http2.ConnectionShutdownException
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException

/**
 * Purely observational: it never changes playback, it only reports.
 */
class PlaybackDebugListener : PlaybackEventListener {
    override fun onPlayerError(eventTime: PlaybackEventListener.EventTime, error: PlaybackException) {
        super.onPlayerError(eventTime, error)

        // The message includes the numeric error code and its name next to the original exception.
        Logger.instance.report(error, "Playback error, code: ${error.errorCode} (${error.errorCodeName})")
    }

    override fun onAudioCodecError(eventTime: PlaybackEventListener.EventTime, error: Exception) {
        super.onAudioCodecError(eventTime, error)

        Logger.instance.report(AudioCodecException(error), "Audio codec error occurred")
    }

    override fun onAudioUnderrun(
            eventTime: PlaybackEventListener.EventTime,
            size: Int,
            durationMs: Long,
            elapsedMs: Long
    ) {
        super.onAudioUnderrun(eventTime, size, durationMs, elapsedMs)

        // The underrun size and both durations go into the exception text and the log message
        // alike.
        Logger.instance.report(AudioUnderrunException("Audio underrun: $size / $durationMs / $elapsedMs"),
                "Audio underrun: $size / $durationMs / $elapsedMs")
    }

    override fun onAudioSinkError(eventTime: PlaybackEventListener.EventTime, error: Exception) {
        super.onAudioSinkError(eventTime, error)

        Logger.instance.report(AudioSinkException(error), "Audio sink error occurred")
    }

    override fun onVideoCodecError(eventTime: PlaybackEventListener.EventTime, error: Exception) {
        super.onVideoCodecError(eventTime, error)

        Logger.instance.report(VideoCodecException(error), "Video codec error occurred")
    }

    override fun onLoadError(
            eventTime: PlaybackEventListener.EventTime,
            loadEventInfo: LoadInfo,
            mediaLoadData: MediaInfo,
            error: IOException,
            wasCanceled: Boolean
    ) {
        super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)

        // Applies the same classification as IOException.isRetriableLoadError, reading the cause
        // from the caught error. For example, an SSL handshake failure caused by a
        // CertificateException is not a network error and gets reported.
        val isNetworkError = when (error) {
            is SocketTimeoutException,
            is SocketException -> true
            is HttpDataSource.HttpDataSourceException -> error.isTransientHttpError()
            is UnknownHostException,
            is ConnectionShutdownException,
            is NoConnectivityException -> true
            is SSLHandshakeException -> error.cause !is CertificateException
            else -> false
        }

        // Network-type load failures are skipped, and any other load failure is reported with its
        // class name.
        if (!isNetworkError) {
            Logger.instance.report(UnhandledLoadException(error),
                    "Unhandled load error: ${error.javaClass.name}")
        }
    }

    /**
     * Each wrapper keeps the original error as its cause.
     */
    private class AudioCodecException(cause: Throwable) : IllegalStateException(cause)

    private class AudioSinkException(cause: Throwable) : IllegalStateException(cause)

    private class AudioUnderrunException(message: String) : IllegalStateException(message)

    private class UnhandledLoadException(cause: Throwable) : IllegalStateException(cause)

    private class VideoCodecException(cause: Throwable) : IllegalStateException(cause)
}
