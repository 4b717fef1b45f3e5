/*
 * Classifies ExoPlayer playback and load exceptions for callers deciding how to react. A playback
 * error is inspected only when it is an ExoPlaybackException of source type, and then its
 * underlying IOException is tested. The tests cover 403 and 404 responses, cache failures, failed
 * stream-link resolution and transient network failures.
 */
package app.playback.error

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import net.bravatec.livephish.playback.error.FailedStreamLinkResolutionException
import net.bravatec.utils.NoConnectivityException
import okhttp3.internal.http2.ConnectionShutdownException
import java.io.IOException
import java.net.MalformedURLException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException

fun IOException.isCacheError(): Boolean = this is Cache.CacheException

/**
 * The resolution failure sits two levels down, as the cause of the cause, not as the direct cause.
 */
fun PlaybackException.isStreamLinkResolutionError(): Boolean =
        this is ExoPlaybackException && cause?.cause is FailedStreamLinkResolutionException

/**
 * True only for source errors whose load ended with an HTTP 403 response.
 */
fun PlaybackException.isForbiddenPlaybackError(): Boolean =
        this is ExoPlaybackException &&
                type == ExoPlaybackException.TYPE_SOURCE &&
                sourceException.isForbiddenResponse()

fun IOException.isForbiddenResponse(): Boolean =
        this is HttpDataSource.InvalidResponseCodeException && responseCode == 403

/**
 * Treats source errors as network errors when their load failure passes isRetriableLoadError.
 */
fun PlaybackException.isNetworkError(): Boolean =
        this is ExoPlaybackException &&
                type == ExoPlaybackException.TYPE_SOURCE &&
                sourceException.isRetriableLoadError()

/**
 * A failure is transient unless it came from a malformed URL or from a server that answered with
 * an error status code.
 */
fun HttpDataSource.HttpDataSourceException.isTransientHttpError(): Boolean {
    return cause !is MalformedURLException &&
            this !is HttpDataSource.InvalidResponseCodeException
}

/**
 * Timeouts, socket failures, unknown hosts, shut-down connections and lack of connectivity always
 * count as retriable. HTTP data source failures defer to isTransientHttpError, and anything else
 * is not retriable.
 */
fun IOException.isRetriableLoadError(): Boolean =
        when (this) {
            is SocketTimeoutException,
            is SocketException -> true
            is HttpDataSource.HttpDataSourceException -> isTransientHttpError()
            is UnknownHostException,
            is ConnectionShutdownException,
            is NoConnectivityException -> true
            // Handshake failures not caused by a certificate problem count as retriable
            is SSLHandshakeException -> cause !is CertificateException
            else -> false
        }

/**
 * True only for an HTTP response code of exactly 404.
 */
fun IOException.isNotFoundResponse(): Boolean =
        this is HttpDataSource.InvalidResponseCodeException && responseCode == 404
