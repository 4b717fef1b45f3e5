/*
 * Loads audio livestreams from the livestream service, maps each returned page item to list-item
 * state, and, when the load succeeds, fetches artist images in one batched request for the
 * screen's density bucket and attaches each stream's matching URL. The base repository receives
 * the activity tracker and playback scope, and this class supplies its log tag, its loader and its
 * refresh-time rule. The refresh time is the nearest future start or end time among the loaded
 * streams.
 */
package data.timesensitive

import android.content.res.Resources
import app.api2.ArtistImageApi
import app.config5.LivestreamDebugSettings
import app.di.factories.PlaybackScope
import app.display.DisplayDensity
import app.home.section2.LiveAudioStreamData
import app.lifecycle.ActivityTracker
import app.livestream.toListItemState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import livestream.LivestreamService
import livestream.request.ItemType
import livestream2.LivestreamResponse
import pagination.PaginationResponse
import request.getOrNull
import request.map
import result.ApiResult
import util.ServerClock

class BrimeRexRepository @Inject constructor(
    activityTracker: ActivityTracker,
    @PlaybackScope scope: CoroutineScope,
    private val liveStreamsApi: LivestreamService,
    private val subscription: LivestreamDebugSettings,
    private val trackUrlResolver: ArtistImageApi,
    private val resources: Resources,
) : BaseTimeSensitiveDataRepository<LiveAudioStreamData, BrimeRexRepository.Params>(
    activityTracker, scope
) {

    override fun logTag() = "TimeSensitiveLAS"

    data class Params(val limit: Int? = null, val offset: Int? = null)

    /**
     * Only a Success result goes on to the image lookup; any other result from the mapped call is
     * returned unchanged.
     */
    override suspend fun loadData(params: Params): ApiResult<List<LiveAudioStreamData>?> {
        val raw = liveStreamsApi.getLivestreams(
            contentTypes = listOf(ItemType.AUDIO),
            includeTestData = subscription.isTestDataEnabled,
            limit = params.limit,
            offset = params.offset,
        )
        val data = raw.map { mapLivestreams(it) }

        // fetch artists images and add each image to associated show
        if (data is ApiResult.Success){
            val listBrimeRex = data.getOrNull()
            val artistIds = listBrimeRex?.map { it.artistId }
            // The image request waits on await, so images add a second round trip before the list
            // is returned.
            val artistsImagesRaw = trackUrlResolver.getArtistImagesByIds(
                artistIds,
                DisplayDensity.getDensityBucket(resources)
            ).await()
            // If the image request fails, this is null and every stream's artistImageUrl is set to
            // null instead of the whole load failing.
            val artistImages = artistsImagesRaw.getOrNull()

            listBrimeRex?.forEach {
                // The first image whose artistId matches wins, and a stream with no match gets
                // null, which overwrites any URL it already held.
                val url = artistImages?.firstOrNull { img ->
                    img.artistId == it.artistId }?.imageUrl
                it.artistImageUrl = url
            }
            // The items are changed in place, so the returned list holds the same objects that
            // mapLivestreams built.
            return ApiResult.Success(listBrimeRex)
        }
        return data
    }

    private fun mapLivestreams(response: PaginationResponse<LivestreamResponse>?): List<LiveAudioStreamData>? =
        response?.itemList?.map { it.toListItemState() }

    /**
     * Returns the earlier of two times: the earliest future start among streams not yet live, and
     * the earliest future end among live ones. An empty list gives none.
     */
    override suspend fun computeRefreshTime(list: List<LiveAudioStreamData>): Long? {
        val now = ServerClock.getServerTimeMillis()

        val nextStart = list
            .filterNot { it.isLive }
            .filter { it.startTimestamp.time > now }
            .minOfOrNull { it.startTimestamp }?.time

        val nextEnd = list
            .filter { it.isLive }
            .filter { it.endTimestamp.time > now }
            .minOfOrNull { it.endTimestamp }?.time

        // For example, no upcoming starts and one live stream ending at 5000 gives 5000.
        return listOfNotNull(nextStart, nextEnd).minOrNull()
    }

}
