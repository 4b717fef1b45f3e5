/*
 * Shares a webcast event by filling a localized template from three pieces: artist and date, venue
 * details with start time, and the resolved share title. Only shareText and contentType are
 * overridden here.
 */
package sharing

import android.content.Context
import android.text.SpannableStringBuilder
import app.media.metadata.EventItem
import app.media.metadata.SharingInfo
import app.util5.DateFormatter
import kotlinx.coroutines.CoroutineScope

/**
 * Shares an [EventItem] (webcast).
 */
class WebcastSharingStrategy(
    context: Context,
    callback: ShareResultListener?,
    info: EventItem,
    imageService: ShareUrlProvider,
    scope: CoroutineScope,
    imageLoader: ShareImageLoader,
) : RecordSharingStrategy(context, callback, info, imageService, scope, imageLoader) {

    private fun buildWebcastText(event: EventItem): CharSequence {
        val string = context.getString(AppStrings.WEBCAST_FORMAT)

        // Each part is skipped when empty, but the date keeps its leading comma, so a missing
        // artist yields text starting with a comma.
        val artistDate = SpannableStringBuilder().apply {
            event.artistName.takeUnless { it.isNullOrEmpty() }?.let { append(event.artistName) }
            DateFormatter.formatDate(event.date).takeUnless { it.isNullOrEmpty() }?.let {
                append(", $it")
            }
        }

        val venueInfo = SpannableStringBuilder().apply {
            event.venueCity.takeUnless { it.isNullOrEmpty() }?.let { append(event.venueCity) }
            event.venueState.takeUnless { it.isNullOrEmpty() }?.let { append(", ${event.venueState}") }
            event.venueName.takeUnless { it.isNullOrEmpty() }?.let { append(", ${event.venueName}") }
            event.title.takeUnless { it.isNullOrEmpty() }?.let { append(", ${event.title}") }

            // The start date is only tested here for non-empty formatted text; the time formatted
            // from it is what gets appended.
            DateFormatter.formatDate(event.startDate).takeUnless { it.isNullOrEmpty() }?.let {
                append(" ${context.getString(AppStrings.AT)}")
                append(DateFormatter.formatTime(event.startDate))
            }
        }

        // The builders fill the template in order: artist and date, venue details, then the share
        // title. The result is a plain String, not a spannable.
        return String.format(
            string,
            artistDate,
            venueInfo,
            resolveShareTitle(),
        )
    }

    override val shareText: CharSequence
        get() = buildWebcastText(record)

    override val contentType: SharingInfo.ContentType
        get() = SharingInfo.ContentType.Webcast
}
