/*
 * Read-only show fields that buildContainerTitle combines into a title.
 */
package app.catalog

import java.util.Date

interface ShowDetails {
    val containerTitle: String?
    val createdDate: Date?
    val venueName: String?
    val venueCity: String?
    val venueState: String?
}
