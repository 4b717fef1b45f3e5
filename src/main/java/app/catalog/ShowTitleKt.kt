/*
 * Picks a show title: the stored containerTitle when streaming, otherwise the date and venue parts
 * joined with commas.
 */
package app.catalog

import app.util5.DateFormatter

fun buildContainerTitle(details: ShowDetails, usesStream: Boolean): String? {
    return if (usesStream) {
        details.containerTitle
    } else {
        listOf(
            DateFormatter.format(details.createdDate),
            details.venueName,
            details.venueCity,
            details.venueState,
        ).filter {
            // Null or blank parts are dropped, so a null date with "Arena", "Denver", "" gives
            // "Arena, Denver". If every part is empty, the result is "", not null.
            !it.isNullOrBlank()
        }.joinToString(", ")
    }
}
