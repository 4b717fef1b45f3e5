package app.release

import app.util5.MetadataKeys
import policy.HomeSections

/**
 * Its generated equality over all fields decides ReleaseAdapter's content diff.
 */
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
)
