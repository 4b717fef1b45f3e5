/*
 * Defines the two kinds of entry in a recommendations list. A release carries display strings,
 * audio quality and playability flags. An artist carries its follow state and a release count.
 * Because the class is sealed, a when expression over it can cover both cases without an else
 * branch, as the adapter's view-type mapping does. Each kind also exposes ...Value getters that
 * return its constructor properties unchanged.
 */
package recommendation

import app.release.ReleaseData
import app.util5.MetadataKeys
import policy.HomeSections.Section
import policy.HomeSections.Shelf

sealed class RecommendationItem {
    /**
     * The adapter's diff treats two releases as the same item only when all eleven fields are
     * equal, using data-class equality.
     */
    data class Release(
        val releaseId: String,
        val title: String?,
        val subtitle1: String?,
        val subtitle2: String?,
        val date: String?,
        val coverUrl: String?,
        val quality: MetadataKeys.AudioQuality?,
        val hasVideo: Boolean,
        val canBePlayed: Boolean,
        val isLocked: Boolean,
        val section: Section
    ) : RecommendationItem() {
        val releaseIdValue get() = releaseId
        val titleValue get() = title
        val subtitle1Value get() = subtitle1
        val subtitle2Value get() = subtitle2
        val dateValue get() = date
        val coverUrlValue get() = coverUrl
        val qualityValue get() = quality
        val hasVideoValue get() = hasVideo
        val isCanBePlayedValue get() = canBePlayed
        val isLockedValue get() = isLocked
        val sectionValue get() = section

            /**
             * Null cover URL, title and subtitles become empty strings, while date stays nullable.
             */
            fun toReleaseModel(): ReleaseData {
            return ReleaseData(
                releaseId = releaseId,
                artworkUrl = coverUrl.orEmpty(),
                hasVideo = hasVideo,
                title = title.orEmpty(),
                subtitle1 = subtitle1.orEmpty(),
                subtitle2 = subtitle2.orEmpty(),
                date = date,
                canBePlayed = canBePlayed,
                isLocked = isLocked,
                section = section,
                quality = quality
            )
        }
    }

    /**
     * The diff matches artists on artistId and isFollowed only, so changes to name, image or count
     * alone do not make a different item.
     */
    data class Artist(
        val artistId: String,
        val artistName: String,
        val imageUrl: String,
        val releasesCount: Int,
        val isFollowed: Boolean,
        val section: Shelf
    ) : RecommendationItem() {
        val artistIdValue get() = artistId
        val artistNameValue get() = artistName
        val imageUrlValue get() = imageUrl
        val releasesCountValue get() = releasesCount
        val isFollowedValue get() = isFollowed
        val sectionValue get() = section
    }
}
