package app.streamlink

import app.authorization.TokenSource
import request.RequestUtils
import request.getOrNull
import request.map
import result.ApiResult
import shows.ShowService
import stream.AuthorizedStreamLinkResponse
import stream.StreamLinkResponse
import util.Md5Util
import util.ServerClock

class DefaultStreamLinkService(
    private val api: StreamLinkService2,
    private val tokenSource: TokenSource,
    private val platformId: String,
) : ShowService {

    override suspend fun getContainerStreamLink(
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
        val signature = Md5Util.md5Hex(tokenPrefix + timestamp)
        return RequestUtils.requestAsync("") {
            api.getContainerStreamLink(
                userId = userId,
                deviceId = deviceId,
                platformId = appVersion,
                screenSize = platform,
                containerId = containerId,
                startTime = startTime?.div(1000),
                endTime = endTime?.div(1000),
                hash = timestamp,
                signature = signature,
                quality = quality?.toString(),
            )
        }.await()
    }

    override suspend fun getVideoStreamLink(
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
        val signature = Md5Util.md5Hex(tokenPrefix + timestamp)
        return RequestUtils.requestAsync("") {
            api.getVideoStreamLink(
                userId = userId,
                deviceId = deviceId,
                platformId = appVersion,
                screenSize = platform,
                containerId = containerId,
                startTime = startTime / 1000,
                endTime = endTime / 1000,
                hash = timestamp,
                signature = signature,
                quality = if(hd) "1" else null,
            )
        }.await()
    }

    override suspend fun getStashStreamLink(
        userId: String,
        appVersion: String,
        seed: String,
        deviceId: String,
        quality: Int?,
        isHd: Boolean
    ): ApiResult<StreamLinkResponse> {
        val signature = Md5Util.md5Hex(seed + "t" + userId + "di" + deviceId)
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

    override suspend fun getStreamLinkAuthorized(trackId: String, skuId: String): ApiResult<StreamLinkResponse> {
        val token = tokenSource.getTokenAsync().await().getOrNull()
            ?: return ApiResult.Failure(IllegalStateException("Failed to get token"))

        return RequestUtils.requestAsync("") {
            api.getFreeStreamLinkAuthorized(
                trackId,
                skuId,
                token.accessToken(),
                token.subscriptionToken(),
                platformId,
            )
        }.await().map(::unwrapResult)
    }

    override suspend fun getLivestreamStreamLink(userId: String, deviceId: String, appVersion: String, platform: String): ApiResult<StreamLinkResponse> {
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
        return getPaidStreamLink(userId, deviceId, paidSku, freeSku, startTime, endTime, quality, isHd)
    }

    override suspend fun getVenueShows(
        userId: String,
        deviceId: String,
        venueId: String,
        quality: Int?,
    ): ApiResult<StreamLinkResponse> {
        return getContainerStreamLink(userId, deviceId, venueId, paidSku, freeSku, null, null, quality)
    }

    override suspend fun getPaidStreamLink(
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
        val signature = Md5Util.md5Hex(tokenPrefix + timestamp)
        val startTimeSeconds = startTime / 1000
        val endTimeSeconds = endTime / 1000

        return RequestUtils.requestAsync("") {
            api.getPaidStreamLink(
                userId = userId,
                deviceId = deviceId,
                appVersion = appVersion,
                skuId = paysku,
                startTime = startTimeSeconds,
                endTime = endTimeSeconds,
                hash = timestamp,
                signature = signature,
                quality = quality?.toString(),
                playerType = if(hd) "1" else null,
            )
        }.await()
    }

    private fun unwrapResult(response: AuthorizedStreamLinkResponse?): StreamLinkResponse? {
        return response?.getResponseValue()
    }

    companion object {
        private const val tokenPrefix = "YOUR_SIGNING_SALT"
        private const val paidSku = "YOUR_APP_KEY"
        private const val freeSku = "featuredfree"
    }
}
