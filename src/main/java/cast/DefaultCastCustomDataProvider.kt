/*
 * Builds the JSON custom data attached to Cast media: toJson gives a small per-track payload, and
 * toJsonWithFlag assembles subscription, queue, video, client, content, source, chapter and access
 * blocks depending on whether the item is video, live audio or other. Each block is filled from
 * MediaMetadata extension getters or from the subscription, preference, device-id and availability
 * providers. That data is put into a payload class, serialised through a Gson type adapter and
 * reparsed into org.json objects. Gson and its adapters are created lazily on first use and reused
 * for the life of the instance.
 */
package cast

import castutil.MediaJsonMapper
import app.download.DeviceIdProvider
import app.download.ProviderAvailability
import app.payload.model.ChapterData
import app.payload.model.ClientData
import app.payload.model.ContentData
import app.payload.model.QueueInfoData
import app.payload.model.SourceData
import app.payload.model.SubscriptionData
import app.payload.model.TrackInfoData
import app.payload.model.VideoInfoData
import app.playback3.getBusinessModelLabel
import app.playback3.getChaptersHolder
import app.playback3.getContainerId
import app.playback3.getContainerType
import app.playback3.getPlaylistId
import app.playback3.getSection
import app.playback3.getSkuId
import app.playback3.getSony360Flag
import app.playback3.getTab
import app.playback3.getVideoType
import app.playback3.isAvailableForSubs
import app.playback3.isLiveAudio
import app.playback3.isVideo
import app.preferences.UserPreferences
import queue.QueueItemType
import subscription.SubscriptionProvider
import app.subscription2.SubscriptionStatus
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import org.json.JSONArray
import org.json.JSONObject

class DefaultCastCustomDataProvider(
    private val accountSource: SubscriptionProvider,
    private val deviceInfo: UserPreferences,
    private val versionInfo: DeviceIdProvider,
    private val clientConfig: ProviderAvailability,
): MediaJsonMapper {

    companion object {
        private val TRACK_KEY = "track"
        private val SUBSCRIPTION_KEY = "subscription"
        private val QUEUE_INFO_KEY = "queueInfo"
        private val VIDEO_INFO_KEY = "videoInfo"
        private val CLIENT_KEY = "client"
        private val CONTENT_KEY = "content"
        private val SOURCE_KEY = "source"
        private val CHAPTERS_KEY = "chapters"
        private val ACCESS_TYPE_KEY = "accessType"
    }

    private val serializer: Gson by lazy {
        createSerializer()
    }

    private fun createSerializer() = GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .create()

    /**
     * Each adapter is fetched from the shared Gson on first access and then cached.
     */
    private val subscriptionAdapter: TypeAdapter<SubscriptionData> by lazy {
        serializer.getAdapter(SubscriptionData::class.java)
    }
    private val trackInfoAdapter: TypeAdapter<TrackInfoData> by lazy {
        serializer.getAdapter(TrackInfoData::class.java)
    }
    private val queueInfoAdapter: TypeAdapter<QueueInfoData> by lazy {
        serializer.getAdapter(QueueInfoData::class.java)
    }
    private val videoInfoAdapter: TypeAdapter<VideoInfoData> by lazy {
        serializer.getAdapter(VideoInfoData::class.java)
    }
    private val clientAdapter: TypeAdapter<ClientData> by lazy {
        serializer.getAdapter(ClientData::class.java)
    }
    private val contentAdapter: TypeAdapter<ContentData> by lazy {
        serializer.getAdapter(ContentData::class.java)
    }
    private val sourceAdapter: TypeAdapter<SourceData> by lazy {
        serializer.getAdapter(SourceData::class.java)
    }

    private val chaptersAdapter: TypeAdapter<ChapterData> by lazy {
        serializer.getAdapter(ChapterData::class.java)
    }

    private fun sourceJson(metadata: MediaMetadata): JSONObject {
        // A missing tab or section becomes an empty string, so the source block is always present
        // for video.
        val data = SourceData(metadata.getTab() ?: "", metadata.getSection() ?: "")
        return JSONObject(sourceAdapter.toJson(data))
    }

    /**
     * Reads the provider's subscription afresh on each call; the helpers below call this several
     * times per payload.
     */
    private fun subscriptionInfo() =
            accountSource.subscription

    /**
     * Subscribed users send their legacy id, or an empty string when it is null; everyone else
     * sends the same fixed string.
     */
    private fun deviceKey() =
        if (subscriptionInfo().isSubscribed) subscriptionInfo().legacyId ?: "" else
            "FREE_SUBSCRIPTION_GUID_PLACEHOLDER"

    private fun subscriptionJson(): JSONObject {
        val subscription = subscriptionInfo()
        // An exhaustive when with no else branch, so a new SubscriptionStatus value will not
        // compile until it gets a string here.
        val subscriptionStatus = when (subscription.status) {
            SubscriptionStatus.Undefined -> "undefined"
            SubscriptionStatus.Trial -> "trial"
            SubscriptionStatus.ActivePaid -> "activePaid"
            SubscriptionStatus.Ended -> "ended"
            SubscriptionStatus.GracePeriod -> "inGracePeriod"
            SubscriptionStatus.OnHold -> "onHold"
            SubscriptionStatus.Paused -> "paused"
            SubscriptionStatus.PendingDeferredUpgradeOrDowngrade -> "pendingDeferredUpgradeOrDowngrade"

        }
        // Arguments are positional and must follow SubscriptionData's constructor order;
        // planName() is sent twice, once flat and once inside Plan.
        val data = SubscriptionData(
            subscription.userId,
            subscription.startDateSeconds,
            subscription.endDatestampValue,
            planName(),
            videoQuality(),
            subscription.isSubscribed,
            deviceKey(),
            deviceInfo.getSubtitle(),
            clientConfig.defaultQuality,
            versionInfo.getDeviceId(),
            subscription.id ?: "",
            subscriptionStatus,
            SubscriptionData.Plan(planName())
        )
        return JSONObject(subscriptionAdapter.toJson(data))
    }

    private fun trackJson(mediaItem: MediaItem): JSONObject {
        val metadata = mediaItem.mediaMetadata
        val data = TrackInfoData(
            mediaItem.mediaId.toLong(),
            metadata.getContainerId().takeIf { it.isNotEmpty() }?.toLong(),
            metadata.getSony360Flag(),
            metadata.isAvailableForSubs(),
            metadata.getBusinessModelLabel()
        )
        return JSONObject(trackInfoAdapter.toJson(data))
    }

    private fun chaptersJson(metadata: MediaMetadata): JSONArray? {
        // Returns null when there is no chapter holder or no chapter list; an empty list still
        // yields an empty array, so the chapters key is then sent as [].
        val chaptersHolder = metadata.getChaptersHolder()?: return null
        val chapters = chaptersHolder.chapters?: return null
        val list: List<ChapterData> = chapters.map {
            // The start time is divided by 1000, and a null title becomes an empty string.
            ChapterData(it.startTime / 1000, it.title ?: "")
        }
        val array = JSONArray()
        for(item in list) {
            val json = JSONObject(chaptersAdapter.toJson(item))
            array.put(json)
        }
        return array
    }

    private fun videoInfoJson(metadata: MediaMetadata): JSONObject? {
        // Without a container id no video info block is sent.
        if (metadata.getContainerId().isEmpty()) {
            return null
        }
        val data = VideoInfoData(metadata.getContainerId())
        return JSONObject(videoInfoAdapter.toJson(data))
    }

    private fun MediaMetadata.accessType(): String = getBusinessModelLabel()

    /**
     * Sends "hq" or "standard" based only on the subscription's high-quality flag.
     */
    private fun videoQuality() = if (subscriptionInfo().isHighQuality) "hq" else "standard"

    private fun clientJson(): JSONObject {
        // Hard-coded client identity literals, identical in every payload.
        val data = ClientData("androidapp", "android", "3.40", "chromecast")
        return JSONObject(clientAdapter.toJson(data))
    }

    private fun contentJson(metadata: MediaMetadata): JSONObject? {
        // Items without a video type get no content block.
        val videoType = metadata.getVideoType() ?: return null
        val skuId = metadata.getSkuId()
        // A missing SKU becomes 0; an empty container id omits the content block and a non-numeric one throws here.
        val data = ContentData(videoType, skuId?.toInt()?: 0, metadata.getContainerId().takeIf { it.isNotEmpty() }?.toInt() ?: return null)
        return JSONObject(contentAdapter.toJson(data))
    }

    private fun planName() =
        if (subscriptionInfo().isSubscribed) subscriptionInfo().costPlanAccessList ?: "" else "featuredfree"

    private fun queueInfoJson(metadata: MediaMetadata, shuffleFlag: Boolean): JSONObject {
        val shuffleStatus = if (shuffleFlag) 1 else 0
        val playListID = metadata.getPlaylistId()?.toInt()
        // A playlist id wins. For example, playlist "12" with container "34" gives 12 and null,
        // and no playlist with container "34" gives null and 34. Both ids must parse as Int.
        val showId = metadata.getContainerId().takeIf { it.isNotEmpty() && playListID == null }?.toInt()
        val data = QueueInfoData(shuffleStatus, playListID, showId)
        return JSONObject(queueInfoAdapter.toJson(data))
    }

    override fun toJson(mediaItem: MediaItem): JSONObject? {
        val containerType = mediaItem.mediaMetadata.getContainerType()
        // These three container types get no custom data at all, so when CastMediaItemConverter
        // uses this provider it sets none on the MediaInfo or queue item.
        if (containerType == QueueItemType.LIVE_AUDIO ||
            containerType == QueueItemType.RADIO ||
            containerType == QueueItemType.EMPTY
        )
            return null
        val json = JSONObject()
        // Only the track block is sent here; subscription and queue details come from
        // toJsonWithFlag.
        json.put(TRACK_KEY, trackJson(mediaItem))
        return json
    }

    override fun toJsonWithFlag(mediaItem: MediaItem, shuffleMode: Boolean): JSONObject? {
        val metadata = mediaItem.mediaMetadata
        val isVideo = metadata.isVideo()
        val isLive = metadata.isLiveAudio()
        val containerType = metadata.getContainerType()
        // Radio and empty containers are skipped unless the item is video or live audio, matching
        // hasPlayableContent().
        if (!isVideo && !isLive && (containerType == QueueItemType.RADIO || containerType == QueueItemType.EMPTY)) {
            return null
        }

        // Queue info is only sent for items that are neither video nor live audio
        val queueInfo = if (isVideo || isLive) null else queueInfoJson(metadata, shuffleMode)
        // Resulting payload by case: video items get subscription, videoInfo, client, content,
        // source, chapters and accessType, each optional block omitted when its builder returns
        // null. Non-video live audio gets subscription and client, and everything else gets
        // subscription and queueInfo with the shuffle flag.
        val videoInfo = if (isVideo) videoInfoJson(metadata) else null
        val client = if (isVideo || isLive) clientJson() else null
        val content = if (isVideo) contentJson(metadata) else null
        val source = if (isVideo) sourceJson(metadata) else null
        val chapters = if (isVideo) chaptersJson(metadata) else null
        val access = if (isVideo) metadata.accessType() else null


        val json = JSONObject()
        // The subscription block is the only one present in every payload this method returns.
        json.put(SUBSCRIPTION_KEY, subscriptionJson())
        queueInfo?.let { json.put(QUEUE_INFO_KEY, it) }
        videoInfo?.let { json.put(VIDEO_INFO_KEY, it) }
        client?.let { json.put(CLIENT_KEY, it) }
        content?.let { json.put(CONTENT_KEY, it) }
        source?.let { json.put(SOURCE_KEY, it) }
        chapters?.let { json.put(CHAPTERS_KEY, it) }
        access?.let{ json.put(ACCESS_TYPE_KEY, it) }
        return json
    }
}
