/*
 * Holds the fields one release row displays, with generated equality over all eleven constructor
 * properties, which the adapter's diff uses to decide whether an item is the same.
 */
package app.release

import app.util5.MetadataKeys
import policy.HomeSections

data class ReleaseData(
    val releaseId: String,
    val artworkUrl: String,
    val hasVideo: Boolean,
    val title: String?,
    val subtitle1: String,
    val subtitle2: String?,
    val date: String?,
    val canBePlayed: Boolean,
    val isLocked: Boolean,
    val section: HomeSections.Section,
    val quality: MetadataKeys.AudioQuality?,
) {
    // The rows and actions read the fields under these names.
    val releaseIdValue: String get() = releaseId
    val artworkUrlValue: String get() = artworkUrl
    val hasVideoValue: Boolean get() = hasVideo
    /**
     * Nullable fields pass null straight through, with no default substituted.
     */
    val titleValue: String? get() = title
    val subtitle1Value: String get() = subtitle1
    val subtitle2Value: String? get() = subtitle2
    val dateValue: String? get() = date
    /**
     * Exposes canBePlayed under a different name; every other getter is the field's name plus
     * Value.
     */
    val isPlayableValue: Boolean get() = canBePlayed
    val isLockedValue: Boolean get() = isLocked
    val sectionValue: HomeSections.Section get() = section
    val qualityValue: MetadataKeys.AudioQuality? get() = quality
}
