/*
 * Serves show records by combining remote ContainerApi lookups with the copies kept in
 * LocalPlayListsController. searchShows fetches a show, tags it with the user's access level and
 * overlays the local offline flag and track list; when the network call fails, it falls back to
 * the saved copy. updateShow applies the same overlay to an object already in hand. getShowTracks
 * then turns a show's tracks into page rows that carry set headers, download status, lock state
 * and playback state.
 */
package app.di.factory

import app.catalog.RecordDetails
import app.catalog.Track
import android.content.Context
import kotlinx.coroutines.coroutineScope
import track.state.TrackStateProvider
import showpage.data.ShowPageTrackData
import net.bravatec.apiresult.exception.ResultGenericErrorException
import purchase.PurchaseChecker
import queue.QueueItem
import subscription.SubscriptionProvider
import renmefen.RenmeFenProvider
import app.core.FormatUtils
import app.download.DownloadStatus
import app.download.LocalPlayListsController
import result.ApiResult
import app.api2.ContainerApi

class ShowRepositoryImpl(
    private val context: Context,
    private val showDao: LocalPlayListsController,
    private val showApi: ContainerApi,
    private val accountProvider: RenmeFenProvider,
    private val trackStore: TrackStateProvider,
    private val purchaseChecker: PurchaseChecker,
    private val appSettings: SubscriptionProvider,
) : ShowRepository {
    private fun getUserAccount() = accountProvider.getRenmeFen()

    private fun hasSubscription(): Boolean = appSettings.getSubscription().isSubscribed

    override suspend fun saveTrack(track: Track) =
        showDao.retryTrack(track)

    override suspend fun searchShows(showId: String?, showUrl: String?): ApiResult<RecordDetails> = coroutineScope {
        val firstRequest = if (null != showId) {
            showApi.getContainer(showId)
        } else null

        // The URL request is sent only when there is no id result, as when showId is null; with
        // neither an id nor a URL this throws IllegalStateException.
        val firstOrSecondRequest = if (null != firstRequest) {
            firstRequest
        } else {
            showApi.getContainerByUrl(
                showUrl
                    ?: throw IllegalStateException("Container ID or URL not initialized")
            )
        }

        when (firstOrSecondRequest) {
            is ApiResult.Success -> {
                val access = when {
                    // Purchase is checked only when an id was given, so a URL-only lookup is never
                    // Purchased; a subscription outranks Free.
                    null != showId && purchaseChecker.isPurchased(showId) -> QueueItem.AccessLevel.Purchased
                    hasSubscription() -> QueueItem.AccessLevel.Subscription
                    else -> QueueItem.AccessLevel.Free
                }
                val container = firstOrSecondRequest.value?.toShowDetails(access)
                val containerId = container?.id
                if (null != container && null != containerId) {
                    // A downloaded copy replaces the remote offline flag and track list, so the
                    // page shows the tracks stored on the device.
                    showDao.getShow(containerId)?.also { downloadedShow ->
                        container.isOffline = downloadedShow.isOffline
                        container.tracks = downloadedShow.tracks
                    }
                }

                // A success that maps to no container becomes a Failure naming the id, or the URL
                // when the id is null.
                container?.let { ApiResult.Success(it) } ?: ApiResult.Failure(NoSuchElementException(showId ?: showUrl))
            }

            is ApiResult.Error -> {
                // Fall back to the locally saved copy of the show
                val savedShow = if (null != showId) showDao.getShow(showId) else null
                // The saved copy is looked up only by id; without one, an HTTP error is rebuilt
                // with its code, message, body and URL, and other errors are wrapped in
                // ResultGenericErrorException.
                if (null != savedShow) {
                    ApiResult.Success(savedShow)
                } else if (firstOrSecondRequest is ApiResult.HttpError) {
                    ApiResult.HttpError(firstOrSecondRequest.code, firstOrSecondRequest.message, firstOrSecondRequest.errorBody, firstOrSecondRequest.url)
                } else {
                    ApiResult.Failure(ResultGenericErrorException(firstOrSecondRequest))
                }
            }
        }
    }

    override suspend fun getShows(): List<RecordDetails> = coroutineScope {
        showDao.getDownloadedShows()
    }

    /**
     * Mutates the passed show in place and returns that same object; a show with no saved copy
     * comes back unchanged.
     */
    override suspend fun updateShow(show: RecordDetails): RecordDetails = coroutineScope {
        showDao.getShow(show.id)?.also { savedShow ->
            show.isOffline = savedShow.isOffline
            show.tracks = savedShow.tracks
        }

        show
    }

    override suspend fun getCount(): Int = coroutineScope {
        showDao.getOfflineShowCount()
    }

    override suspend fun getShowTracks(recordDetails: RecordDetails): List<ShowPageTrackData> {
        val result = mutableListOf<ShowPageTrackData>()
        val header = mutableListOf<String>()
        val isAlbum = recordDetails.isAlbum()
        // Set headers apply only to non-album records and tracks with a setNumber, and each set
        // name is emitted once, on its first track: sets 1, 1, 2 give the set-1 name, null, then
        // the set-2 name.
        recordDetails.tracks.forEachIndexed { i, track ->
            val headerText = if (!isAlbum && null != track.setNumber) {
                val setName = FormatUtils.getSetName(
                    context,
                    track.setNumber!!.toInt()
                )

                if (!header.contains(setName)) {
                    header.add(setName)
                    setName
                } else null
            } else null
            // isHeaderFirst is true only when the very first track opens a set header.
            val showHeader = i == 0 && null != headerText
            // Per-track download status is read only for offline shows; otherwise every track
            // counts as NotLoaded.
            val status = when {
                recordDetails.isOffline -> showDao.getTrackStatus(track.id)
                else -> DownloadStatus.NotLoaded
            }
            val isAvailable = if (!getUserAccount().checkAlbum(track).isLocked()) {
                false
            } else true
            val trackState = trackStore.getReleaseTrackStateOnMain(track.id)
            result.add(
                ShowPageTrackData(
                    track = track,
                    trackInfo = status,
                    headerTitle = headerText,
                    isHeaderFirst = showHeader,
                    isAvailable = isAvailable,
                    trackState = trackState,
                )
            )
        }
        return result
    }

    override suspend fun deleteSession(sessionId: String) {
        showDao.deleteShowFromDB(sessionId)
    }

    override suspend fun deleteAll(showIds: List<String>) {
        showDao.deleteShowsFromDB(showIds)
    }

    override suspend fun removeShow(show: RecordDetails) {
        showDao.makeShowOffline(show)
    }
}
