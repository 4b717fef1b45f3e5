/*
 * Turns playlist downloads and release records into EditableDownloadData rows for the edit list;
 * both mappers start every row unselected.
 */
package app.offline.editdownloads

import android.content.res.Resources
import android.text.format.DateUtils
import app.catalog.DownloadableMedia
import app.catalog.RecordDetails
import app.util5.DateFormatter
import downloads.editable.EditableDownloadData
import net.bravatec.multiband.R
import ui.carousel.NonBlankJoiner

fun toPlaylistItem(download: DownloadableMedia, resources: Resources): EditableDownloadData {

    // formatElapsedTime takes seconds, so 125 becomes 02:05 and 3725 becomes 1:02:05.
    val duration = DateUtils.formatElapsedTime(download.totalRunningTime.toLong())

    return EditableDownloadData(
        id = download.id,
        title = download.name,
        subtitle = resources.getQuantityString(
            R.plurals.my_library_playlist_subtitle,
            download.size,
            download.size,
            duration
        ),
        imageUrl = download.imageUrl,
        isSelected = false
    )
}

fun toShowItem(record: RecordDetails): EditableDownloadData {
    val id = record.id
    // A null title or image URL becomes an empty string, as does a null result from the joiner.
    val title = record.title ?: ""

    // Shows get date, venue name and city; any other record gets its container title and date.
    val subtitle = when {
        record.isShow() -> NonBlankJoiner.joinNonBlank(
            listOf(DateFormatter.formatDate(record.date), record.venueName, record.venueCity)
        ) ?: ""
        else -> NonBlankJoiner.joinNonBlank(
            listOf(record.containerTitle, DateFormatter.formatDate(record.date))
        ) ?: ""
    }

    return EditableDownloadData(
        id = id,
        title = title,
        subtitle = subtitle,
        imageUrl = record.imageUrl ?: "",
        isSelected = false
    )
}
