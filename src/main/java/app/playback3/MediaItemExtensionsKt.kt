/*
 * Keeps app-specific playback fields in the extras Bundle of an ExoPlayer MediaMetadata through
 * paired set and get extension functions. Setters store enums as ordinals, booleans as 1 or 0, and
 * dates as epoch milliseconds with 0 meaning none, with most of them writing through withLong,
 * withString or withParcelable. When extras already exist they are changed in place and the same
 * metadata comes back. When none exist, a rebuilt copy is returned, so callers must keep the
 * return value. Getters fall back to null, an empty string, zero or a chosen enum constant when
 * extras or keys are missing.
 */
package app.playback3

import android.os.Bundle
import android.os.Parcelable
import app.model.PlaybackSourceData
import app.navigation.path.PathData
import app.playback.model.PlaybackItem
import queue.QueueItem
import queue.QueueItemType
import app.util5.DateFormatter
import app.util5.SupportStatus
import com.google.android.exoplayer2.MediaMetadata
import java.util.Date
import video.player.ViewLocation
import video.player2.ChapterContainer

fun MediaMetadata.setVideoType(videoType: String?): MediaMetadata {
    return withString("videoType", videoType)
}

fun MediaMetadata.getVideoType(): String? {
    return this.extras?.getString("videoType")
}

fun MediaMetadata.setPath(path: String?): MediaMetadata {
    return withString("path", path)
}

fun MediaMetadata.getPath(): String? {
    return this.extras?.getString("path")
}

fun MediaMetadata.setSection(section: String?): MediaMetadata {
    return withString("section", section)
}

fun MediaMetadata.getSection(): String? {
    return this.extras?.getString("section")
}

fun MediaMetadata.setItemId(itemId: String?): MediaMetadata {
    return withString("itemId", itemId)
}

fun MediaMetadata.getItemId(): String {
    // Returns an empty string instead of null when extras or the key are missing, so callers
    // always get a non-null id.
    return this.extras?.getString("itemId") ?: ""
}

fun MediaMetadata.setContainerTitle(containerTitle: String?): MediaMetadata {
    return withString("containerTitle", containerTitle)
}

fun MediaMetadata.getContainerTitle(): String? {
    return this.extras?.getString("containerTitle")
}

fun MediaMetadata.setContainerId(containerId: String?): MediaMetadata {
    return withString("containerId", containerId)
}

fun MediaMetadata.getContainerId(): String {
    return this.extras?.getString("containerId") ?: ""
}

fun MediaMetadata.setContainerType(accessType: QueueItemType): MediaMetadata {
    // Only the ordinal is saved, so a stored number keeps its meaning only while QueueItemType's
    // constant order stays the same.
    return withLong("containerType", accessType.ordinal.toLong())
}

fun MediaMetadata.getContainerType(): QueueItemType {
    // A missing key and missing extras both fall back to EMPTY's ordinal. A stored number outside
    // the enum's range would throw on the array index.
    return QueueItemType.values()[(this.extras?.getLong("containerType", QueueItemType.EMPTY.ordinal.toLong())
        ?: QueueItemType.EMPTY.ordinal.toLong()).toInt()]
}

fun MediaMetadata.setPlaylistId(playlistId: String?): MediaMetadata {
    return withString("playlistId", playlistId)
}

fun MediaMetadata.getPlaylistId(): String? {
    return this.extras?.getString("playlistId")
}

fun MediaMetadata.setTab(tab: String?): MediaMetadata {
    return withString("tab", tab)
}

fun MediaMetadata.getTab(): String? {
    return this.extras?.getString("tab")
}

fun MediaMetadata.setDuration(duration: Long): MediaMetadata {
    // The key is the string of Android's standard metadata duration constant, but the value goes
    // into the extras bundle, not the metadata's own fields.
    return withLong("android.media.metadata.DURATION", duration)
}

fun MediaMetadata.getDuration(): Long {
    // Bundle.getLong defaults to 0, so a missing key also reads as 0, just like missing extras.
    return this.extras?.getLong("android.media.metadata.DURATION") ?: 0L
}

fun MediaMetadata.setPlaybackSourceData(sourceData: PlaybackSourceData?): MediaMetadata {
    // A null source leaves the metadata unchanged, so this setter cannot clear a value stored
    // earlier.
    var mediaMetadata = this
    if (sourceData != null) {
        val withParcelable = mediaMetadata.withParcelable("playbackSourceData", sourceData)
        if (withParcelable != null) {
            mediaMetadata = withParcelable
        }
    }
    return mediaMetadata
}

fun MediaMetadata.getPlaybackSourceData(): PlaybackSourceData? {
    return this.extras?.getParcelable<PlaybackSourceData>("playbackSourceData")
}

fun MediaMetadata.setPathData(pathData: PathData?): MediaMetadata {
    var mediaMetadata = this
    if (pathData != null) {
        val withParcelable = mediaMetadata.withParcelable("pathData", pathData)
        if (withParcelable != null) {
            mediaMetadata = withParcelable
        }
    }
    return mediaMetadata
}

fun MediaMetadata.getPathData(): PathData? {
    return this.extras?.getParcelable<PathData>("pathData")
}

fun MediaMetadata.setVideoQuality(quality: PlaybackItem.AudioQuality): MediaMetadata {
    return withLong("videoQuality", quality.ordinal.toLong())
}

fun MediaMetadata.getVideoQuality(): PlaybackItem.AudioQuality {
    val bundle = this.extras
    return if (bundle != null) {
        // If extras exist but the key was never set, getLong returns 0 and the first AudioQuality
        // constant comes back. Sd is returned only when there are no extras at all.
        PlaybackItem.AudioQuality.values()[bundle.getLong("videoQuality").toInt()]
    } else {
        PlaybackItem.AudioQuality.Sd
    }
}

fun MediaMetadata.setSkuId(skuId: String?): MediaMetadata {
    return withString("skuId", skuId)
}

fun MediaMetadata.getSkuId(): String? {
    return this.extras?.getString("skuId")
}

fun MediaMetadata.setHasSony360(hasSony360: SupportStatus): MediaMetadata {
    return withLong("hasSony360", hasSony360.ordinal.toLong())
}

fun MediaMetadata.getHasSony360(): SupportStatus {
    // Unknown is the fallback both for a missing key and for missing extras.
    return SupportStatus.values()[(this.extras?.getLong("hasSony360", SupportStatus.Unknown.ordinal.toLong())
        ?: SupportStatus.Unknown.ordinal.toLong()).toInt()]
}

fun MediaMetadata.getSony360Flag(): Boolean? {
    // Unlike getHasSony360, this passes no default, so a missing key reads as 0 and is matched
    // like any stored ordinal.
    val hasSony360 = this.extras?.getLong("hasSony360")?.toInt()
    // Only the Unsupported and Supported ordinals give a definite answer. Every other stored
    // value, and missing extras, give null.
    return when (hasSony360) {
        SupportStatus.Unsupported.ordinal -> false
        SupportStatus.Supported.ordinal -> true
        else -> null
    }
}

fun MediaMetadata.setVideoOrigin(origin: ViewLocation?): MediaMetadata {
    var mediaMetadata = this
    // A null origin is ignored rather than removing an earlier value.
    if (origin != null) {
        val withParcelable = mediaMetadata.withParcelable("videoOrigin", origin)
        if (withParcelable != null) {
            mediaMetadata = withParcelable
        }
    }
    return mediaMetadata
}

fun MediaMetadata.getVideoOrigin(): ViewLocation? {
    return this.extras?.getParcelable<ViewLocation>("videoOrigin")
}

fun MediaMetadata.setShowUrl(showUrl: String?): MediaMetadata {
    return withString("showUrl", showUrl)
}

fun MediaMetadata.getShowUrl(): String? {
    return this.extras?.getString("showUrl")
}

fun MediaMetadata.setShowName(showName: String?): MediaMetadata {
    return withString("showName", showName)
}

fun MediaMetadata.getShowName(): String? {
    return this.extras?.getString("showName")
}

fun MediaMetadata.setTrackStartTs(trackStartTs: Long): MediaMetadata {
    return withLong("trackStartTs", trackStartTs)
}

fun MediaMetadata.getTrackStartTs(): Long {
    return this.extras?.getLong("trackStartTs") ?: 0L
}

fun MediaMetadata.setTrackLabel(trackLabel: String?): MediaMetadata {
    return withString("trackLabel", trackLabel)
}

fun MediaMetadata.getTrackLabel(): String? {
    return this.extras?.getString("trackLabel")
}

fun MediaMetadata.setBusinessModel(accessLevel: QueueItem.AccessLevel): MediaMetadata {
    return withLong("businessModel", accessLevel.ordinal.toLong())
}

fun MediaMetadata.getBusinessModel(): QueueItem.AccessLevel {
    // With no extras the result is Free. With extras but no key, getLong returns 0 and the first
    // AccessLevel constant is used.
    return QueueItem.AccessLevel.values()[(this.extras?.getLong("businessModel")
        ?: QueueItem.AccessLevel.Free.ordinal.toLong()).toInt()]
}

fun MediaMetadata.getBusinessModelLabel(): String {
    // Goes through getBusinessModel, so it inherits the same fallbacks.
    return getBusinessModel().label
}

fun MediaMetadata.setEventDetails(eventDetails: String?): MediaMetadata {
    return withString("eventDetails", eventDetails)
}

fun MediaMetadata.getEventDetails(): String? {
    return this.extras?.getString("eventDetails")
}

fun MediaMetadata.setVenueCity(venueCity: String?): MediaMetadata {
    return withString("venueCity", venueCity)
}

fun MediaMetadata.getVenueCity(): String? {
    return this.extras?.getString("venueCity")
}

fun MediaMetadata.setVenueState(venueState: String?): MediaMetadata {
    return withString("venueState", venueState)
}

fun MediaMetadata.getVenueState(): String? {
    return this.extras?.getString("venueState")
}

fun MediaMetadata.setVenueName(venueName: String?): MediaMetadata {
    return withString("venueName", venueName)
}

fun MediaMetadata.getVenueName(): String? {
    return this.extras?.getString("venueName")
}

fun MediaMetadata.setPerformanceDate(date: Date?): MediaMetadata {
    // A null date is stored as 0, the same sentinel the getter treats as absent.
    return withLong("performanceDate", date?.time ?: 0L)
}

fun MediaMetadata.getPerformanceDate(): Date? {
    val performanceDate = this.extras?.getLong("performanceDate") ?: 0L
    // Because 0 means absent, a date at exactly the epoch does not round-trip.
    // setPerformanceDate(Date(0)) followed by this call gives null.
    return if (performanceDate == 0L) null else Date(performanceDate)
}

fun MediaMetadata.setDateCreated(date: Date?): MediaMetadata {
    return withLong("dateCreated", date?.time ?: 0L)
}

fun MediaMetadata.getDateCreated(): Date? {
    // Uses the same 0 sentinel as getPerformanceDate, so Date(0) also reads back as null here.
    val showDate = this.extras?.getLong("dateCreated") ?: 0L
    return if (showDate == 0L) null else Date(showDate)
}

fun MediaMetadata.setSetNumber(setNumber: Int?): MediaMetadata {
    // A null set number is stored as 0 and cannot be told apart from an explicit 0. The getter
    // returns it widened to Long.
    return withLong("setNumber", setNumber?.toLong() ?: 0L)
}

fun MediaMetadata.getSetNumber(): Long {
    return this.extras?.getLong("setNumber") ?: 0L
}

fun MediaMetadata.setAddedVia(addedVia: String?): MediaMetadata {
    return withString("addedVia", addedVia)
}

fun MediaMetadata.getAddedVia(): String? {
    return this.extras?.getString("addedVia")
}

fun MediaMetadata.setOffline(isOffline: Boolean): MediaMetadata {
    // Booleans are encoded as 1 or 0 in a long so they share the withLong path.
    return withLong("isOffline", if (isOffline) 1L else 0L)
}

fun MediaMetadata.isOffline(): Boolean {
    // Only a stored value of exactly 1 counts as true, and missing extras or a missing key read as
    // false.
    return (this.extras?.getLong("isOffline") ?: 0L) == 1L
}

fun MediaMetadata.setAvailableForSubs(availableForSubs: Boolean): MediaMetadata {
    return withLong("availableForSubs", if (availableForSubs) 1L else 0L)
}

fun MediaMetadata.isAvailableForSubs(): Boolean {
    return (this.extras?.getLong("availableForSubs") ?: 0L) == 1L
}

fun MediaMetadata.setHls(isHls: Boolean): MediaMetadata {
    return withLong("isHls", if (isHls) 1L else 0L)
}

fun MediaMetadata.isHls(): Boolean {
    return (this.extras?.getLong("isHls") ?: 0L) == 1L
}

fun MediaMetadata.setSharingTitle(sharingTitle: String?): MediaMetadata {
    return withString("sharingTitle", sharingTitle)
}

fun MediaMetadata.getSharingTitle(): String? {
    return this.extras?.getString("sharingTitle")
}

fun MediaMetadata.enableWebcast(): MediaMetadata {
    // This only sets the flag. None of the helpers here clears it except a direct withLong call.
    return withLong("isWebcast", 1L)
}

fun MediaMetadata.isWebcast(): Boolean {
    return (this.extras?.getLong("isWebcast") ?: 0L) == 1L
}

fun MediaMetadata.enableLiveWebcast(): MediaMetadata {
    return withLong("isLiveWebcast", 1L)
}

fun MediaMetadata.isLiveWebcast(): Boolean {
    return (this.extras?.getLong("isLiveWebcast") ?: 0L) == 1L
}

fun MediaMetadata.setLivestreamType(livestreamType: String?): MediaMetadata {
    return withString("livestreamType", livestreamType)
}

fun MediaMetadata.getLivestreamType(): String? {
    return this.extras?.getString("livestreamType")
}

fun MediaMetadata.enableLiveAudio(): MediaMetadata {
    return withLong("isLiveAudio", 1L)
}

fun MediaMetadata.isLiveAudio(): Boolean {
    return (this.extras?.getLong("isLiveAudio") ?: 0L) == 1L
}

fun MediaMetadata.enableRadio(): MediaMetadata {
    return withLong("isRadio", 1L)
}

fun MediaMetadata.isRadio(): Boolean {
    return (this.extras?.getLong("isRadio") ?: 0L) == 1L
}

fun MediaMetadata.enableVideo(): MediaMetadata {
    return withLong("isVideo", 1L)
}

fun MediaMetadata.isVideo(): Boolean {
    return (this.extras?.getLong("isVideo") ?: 0L) == 1L
}

fun MediaMetadata.isLiveOrVideoOrRadio(): Boolean {
    // Checks the video, radio and live-audio flags. The live-webcast and webcast flags are not
    // consulted.
    return isVideo() || isRadio() || isLiveAudio()
}

fun MediaMetadata.enableNugsTv(): MediaMetadata {
    return withLong("isNugsTv", 1L)
}

fun MediaMetadata.isNugsTv(): Boolean {
    return (this.extras?.getLong("isNugsTv") ?: 0L) == 1L
}

fun MediaMetadata.setArtistId(artistId: String?): MediaMetadata {
    return withString("artistId", artistId)
}

fun MediaMetadata.getArtistId(): String {
    // Like getItemId, this falls back to an empty string instead of null.
    return this.extras?.getString("artistId") ?: ""
}

fun MediaMetadata.getChaptersHolder(): ChapterContainer? {
    return this.extras?.getParcelable<ChapterContainer>("chaptersHolder")
}

fun MediaMetadata.setChaptersHolder(chaptersHolder: ChapterContainer): MediaMetadata {
    // Unlike the other parcelable setters, this takes a non-null argument and always writes.
    return withParcelable("chaptersHolder", chaptersHolder)
}

fun MediaMetadata.displayTitle(): String? {
    return when {
        // The formatter depends on whether a venue name is present. Both branches get the
        // performance date, which is null when it was never set or stored as 0.
        getVenueName().isNullOrBlank() -> DateFormatter.formatDate(getPerformanceDate())
        else -> DateFormatter.formatVenueDate(getPerformanceDate())
    }
}

fun MediaMetadata?.isEmpty(): Boolean {
    // The receiver is nullable. A null metadata compares unequal to EMPTY, so it reports false,
    // not true.
    return this == MediaMetadata.EMPTY
}

// Writes into the existing extras in place; a rebuilt copy is returned only when there are none yet.
fun MediaMetadata.withLong(key: String, value: Long): MediaMetadata {
    var mediaMetadata = this
    val extras = mediaMetadata.extras
    if (extras != null) {
        // The Bundle is shared by every reference to this metadata, so the new value shows through
        // all of them.
        extras.putLong(key, value)
    } else {
        val newExtras = Bundle()
        newExtras.putLong(key, value)
        // buildUpon keeps the other fields and attaches the fresh bundle. The original receiver
        // remains without extras.
        mediaMetadata = mediaMetadata.buildUpon().setExtras(newExtras).build()
    }
    return mediaMetadata
}

/**
 * Follows the same in-place-or-rebuild rule as withLong. A null value is kept as an entry holding
 * null, so the getter returns null exactly as for an absent key.
 */
fun MediaMetadata.withString(key: String, value: String?): MediaMetadata {
    var mediaMetadata = this
    val extras = mediaMetadata.extras
    if (extras != null) {
        extras.putString(key, value)
    } else {
        val newExtras = Bundle()
        newExtras.putString(key, value)
        mediaMetadata = mediaMetadata.buildUpon().setExtras(newExtras).build()
    }
    return mediaMetadata
}

/**
 * Follows the same in-place-or-rebuild rule as withLong and withString, for Parcelable values read
 * back with getParcelable.
 */
fun MediaMetadata.withParcelable(key: String, parcelable: Parcelable): MediaMetadata {
    var mediaMetadata = this
    val extras = mediaMetadata.extras
    if (extras != null) {
        extras.putParcelable(key, parcelable)
    } else {
        val newExtras = Bundle()
        newExtras.putParcelable(key, parcelable)
        mediaMetadata = mediaMetadata.buildUpon().setExtras(newExtras).build()
    }
    return mediaMetadata
}
