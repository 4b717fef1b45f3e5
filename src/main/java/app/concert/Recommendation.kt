/*
 * Describes a recommended item whose image, kind, title and date are required, while subtitle,
 * venue and artist fields may be null.
 */
package app.concert

interface Recommendation {
    val imageUrl: String
    val kind: String
    val title: String
    val subtitle: String?
    val venueName: String?
    val venueCity: String?
    val venueState: String?
    val artistName: String?
    val date: String
}
