/*
 * Describes a show by non-null string id, title, date, subtitle and image URL; Category groups
 * these, and Serializable lets implementations be serialized.
 */
package app.concert

import java.io.Serializable

interface ShowSummary : Serializable {
    val id: String
    val title: String
    val date: String
    val subtitle: String
    val imageUrl: String
}
