/*
 * Exposes availability and optional show details such as artist, date, venue and title.
 */
package app.analytics4

import java.util.Date

interface ShowInfo {

    val isAvailable: Boolean

    val id: String?

    val artistName: String?

    val containerTitle: String?

    val date: Date?

    val venueCity: String?

    val venueState: String?

    val title: String?

}
