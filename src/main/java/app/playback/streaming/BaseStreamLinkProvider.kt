/*
 * Gives StreamUriFetcher subclasses protected helpers to pick a track index through a
 * PurchaseChecker and to turn a StreamLinkResponse result into a Uri. It also builds failures
 * whose messages describe the MediaItem's id, container id, subs flag, download state and path.
 */
package app.playback.streaming

import android.net.Uri

import result.ApiResult

import app.playback3.getContainerId
import app.playback3.getPath
import app.playback3.isAvailableForSubs

import com.google.android.exoplayer2.MediaItem

import logging.Logger

import streaming.StreamUriFetcher

import net.bravatec.livephish.playback.error.EmptyStreamLinkException
import net.bravatec.livephish.playback.error.FailedStreamLinkResolutionException
import net.bravatec.utils.NoConnectivityException

import purchase.PurchaseChecker

import request.getOrThrow

import stream.StreamLinkResponse

abstract class BaseStreamLinkProvider(
        private val resolver: PurchaseChecker
) : StreamUriFetcher {

    /**
     * Maps the -1 that findIndex returns to null and returns any other index unchanged. The first
     * argument is fixed at 0.
     */
    protected fun selectTrackIndex(
            isDownloading: Boolean
    ) = resolver.findIndex(
            0,
            isDownloading
    ).let { index ->
        if (index == -1) null else index
    }

    /**
     * Rejects a Cached result with NoConnectivityException before getOrThrow runs. A null
     * response, a null link or an empty link each end in EmptyStreamLinkException, so a Uri comes
     * back only for a non-empty link.
     */
    protected fun resolveUri(
            result: ApiResult<StreamLinkResponse>, mediaItem: MediaItem, isBeingDownloaded: Boolean
    ) = result
            .also { if (it is ApiResult.Cached) throw NoConnectivityException() }
            .getOrThrow()
            ?.streamLink
            ?.takeIf { link -> link.isNotEmpty() }
            ?.let { link -> Uri.parse(link) }
            ?: throw EmptyStreamLinkException(
                    message = describeMedia(
                            mediaItem = mediaItem, isBeingDownloaded = isBeingDownloaded
                    )
            )

    /**
     * Logs a FailedStreamLinkResolutionException and then throws a new one with the same message.
     * The Nothing return type lets callers use it as an expression, for example after ?:.
     */
    protected fun failResolution(mediaItem: MediaItem, isBeingDownloaded: Boolean): Nothing {
        val message = describeMedia(mediaItem = mediaItem, isBeingDownloaded = isBeingDownloaded)
        Logger.logError(FailedStreamLinkResolutionException(message), message)
        throw FailedStreamLinkResolutionException(message = message)
    }

    private fun describeMedia(mediaItem: MediaItem, isBeingDownloaded: Boolean): String {
        val metadata = mediaItem.mediaMetadata
        return "Unable to handle media ${mediaItem.mediaId} from ${metadata.getContainerId()}, " +
                "for subs: ${metadata.isAvailableForSubs()}, is being downloaded: " +
                "$isBeingDownloaded, path: ${metadata.getPath()}"
    }
}
