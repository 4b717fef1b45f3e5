package app.streamlink

import app.authorization.TokenSource
import request.RequestUtils
import request.getOrNull
import request.map
import result.ApiResult
import shows.ShowService
import stream.AuthorizedStreamLinkResponse
import stream.StreamLinkResponse
import util.md5Hex
import util.ServerClock

class DefaultStreamLinkService(
    private val api: StreamLinkApi,
    private val tokenSource: TokenSource,
    private val platformId: String,
) : ShowService {

    override suspend fun searchShows(
        userId: String,
        deviceId: String,
        appVersion: String,
        platform: String,
        containerId: String,
        startTime: Long?,
        endTime: Long?,
        quality: Int?,
    ): ApiResult<StreamLinkResponse> {
        // Server time in seconds plus 60, signed together with the salt
        val timestamp = (ServerClock.getServerTimeMillis() / 1000) + 60
        val signature = md5Hex(tokenPrefix + timestamp)
        return RequestUtils.requestAsync("") {
            api.getContainerStreamLink(
                containerID = userId,
                skuId = deviceId,
                userId = appVersion,
                subscriptionId = platform,
                costplanIdAccessList = containerId,
                startDateStamp = startTime?.div(1000),
                endDateStamp = endTime?.div(1000),
                trackId = timestamp,
                token = signature,
                platform = quality?.toString(),
            )
        }.await()
    }

    override suspend fun searchShowsRange(
        userId: String,
        deviceId: String,
        appVersion: String,
        platform: String,
        containerId: String,
        startTime: Long,
        endTime: Long,
        hd: Boolean,
    ): ApiResult<StreamLinkResponse> {
        val timestamp = (ServerClock.getServerTimeMillis() / 1000) + 60
        val signature = md5Hex(tokenPrefix + timestamp)
        return RequestUtils.requestAsync("") {
            api.getVideoStreamLink(
                containerID = userId,
                skuId = deviceId,
                userId = appVersion,
                subscriptionId = platform,
                costplanIdAccessList = containerId,
                startDateStamp = startTime / 1000,
                endDateStamp = endTime / 1000,
                trackId = timestamp,
                token = signature,
                s360v = if(hd) "1" else null,
            )
        }.await()
    }

    override suspend fun getShowsByArtist(
        userId: String,
        appVersion: String,
        seed: String,
        deviceId: String,
        quality: Int?,
        isHd: Boolean
    ): ApiResult<StreamLinkResponse> {
        val signature = md5Hex(seed + "t" + userId + "di" + deviceId)
        return RequestUtils.requestAsync("") {
            api.getStashStreamLink(
                userId,
                appVersion,
                deviceId,
                signature,
                if (isHd) "1" else null,
                quality?.toString(),
            )
        }.await()
    }

    override suspend fun getShow(trackId: String, skuId: String): ApiResult<StreamLinkResponse?> {
        val token = tokenSource.getTokenAsync().await().getOrNull()
            ?: return ApiResult.Failure(IllegalStateException("Failed to get token"))

        return RequestUtils.requestAsync("") {
            api.getFreeStreamLinkAuthorized(
                trackId,
                skuId,
                token.legacyUguidValue,
                token.accessToken,
                platformId,
            )
        }.await().map(::unwrapResult)
    }

    override suspend fun getShowDetails(userId: String, deviceId: String, appVersion: String, platform: String): ApiResult<StreamLinkResponse> {
        return RequestUtils.requestAsync("") {
            api.getLivestreamStreamLink(
                userId,
                deviceId,
                appVersion,
                platform,
            )
        }.await()
    }

    override suspend fun getShowsByDate(
        userId: String,
        deviceId: String,
        startTime: Long,
        endTime: Long,
        quality: Int?,
        isHd: Boolean,
    ): ApiResult<StreamLinkResponse> {
        return searchShowsByDateRange(userId, deviceId, paidSku, freeSku, startTime, endTime, quality, isHd)
    }

    override suspend fun getVenueShows(
        userId: String,
        deviceId: String,
        venueId: String,
        quality: Int?,
    ): ApiResult<StreamLinkResponse> {
        return searchShows(userId, deviceId, venueId, paidSku, freeSku, null, null, quality)
    }

    override suspend fun searchShowsByDateRange(
        userId: String,
        deviceId: String,
        appVersion: String,
        paysku: String,
        startTime: Long,
        endTime: Long,
        quality: Int?,
        hd: Boolean
    ): ApiResult<StreamLinkResponse> {
        val timestamp = (ServerClock.getServerTimeMillis() / 1000) + 60
        val signature = md5Hex(tokenPrefix + timestamp)
        val startTimeSeconds = startTime / 1000
        val endTimeSeconds = endTime / 1000

        return RequestUtils.requestAsync("") {
            api.getPaidStreamLink(
                trackId = userId,
                userId = deviceId,
                subscriptionId = appVersion,
                costplanIdAccessList = paysku,
                startDateStamp = startTimeSeconds,
                endDateStamp = endTimeSeconds,
                trackId2 = timestamp,
                token = signature,
                platform = quality?.toString(),
                downloadTest = if(hd) "1" else null,
            )
        }.await()
    }

    private fun unwrapResult(response: AuthorizedStreamLinkResponse?): StreamLinkResponse? {
        return response?.response
    }

    companion object {
        private const val tokenPrefix = "YOUR_SIGNING_SALT"
        private const val paidSku = "YOUR_APP_KEY"
        private const val freeSku = "featuredfree"
    }
}
