/*
 * Extension helpers that turn a RecordDetails into display text and a review summary.
 * getShowHeader joins getDateLabel and getShowName, and toShowSummary reuses that header, so each
 * piece falls back to an empty string instead of null.
 */
package app.di.factory

import app.catalog.RecordDetails
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.reviews.params.ReviewsParams
import app.util5.DateFormatter
import app.util5.DurationFormatter

/** An event (a free audio livestream, or a record that starts later) has no tracks to offer yet. */
val RecordDetails.isEvent: Boolean
    get() = isFreeAudioLivestream || hasComingSoonStartDate

fun RecordDetails.getShowHeader(): String {
    return DurationFormatter.join(
        listOf(
            this.getDateLabel(),
            this.getShowName()
        )
    ) ?: ""
}

/**
 * Branches are tried in order, so a free audio livestream shows its coming-soon start date even if
 * isShow() is also true; a null from any branch becomes an empty string.
 */
fun RecordDetails.getDateLabel(): String = when {
    isFreeAudioLivestream -> DateFormatter.formatStartDate(comingSoonStartDate)
    isShow() -> formattedDate
    else -> DateFormatter.formatDate(date)
} ?: ""

fun RecordDetails.getFormattedNotes(): Spanned {
    val notes = notes?.let {
        // Bare <a> tags get an empty href before parsing.
        fun replaceTags(currentNote: String) =
            currentNote.replace("<a>", "<a href=\"\">")
        it.map { note ->
            Html.fromHtml(replaceTags(note), Html.FROM_HTML_MODE_LEGACY)
        }
    }

    return SpannableStringBuilder().also {
        notes?.forEachIndexed { i, note ->
            it.append(note)
            // Notes are separated by a newline with none after the last, so ["a", "b"] yields a,
            // newline, b; null notes give an empty result.
            if (i < notes.lastIndex) {
                it.append("\n")
            }
        }
    }
}

fun RecordDetails.getShowName(): String =
    (if (isShow()) displayTitle else title) ?: ""

fun RecordDetails.toShowSummary() = ReviewsParams(
    id = id,
    artistName = artistName ?: "",
    artistId = artistId ?: "",
    info = this.displayInfo,
    imageUrl = imageUrl ?: "",
    showName = getShowHeader()
)
