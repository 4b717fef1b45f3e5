/*
 * Base media item contract: id and duration are required, and all other fields are nullable.
 */
package app.media.metadata

import java.util.Date

interface MediaItem2 {

    val id: String

    val title: String?

    val imageUrl: String?

    val artistName: String?

    val duration: Int

    val date: Date?

    val itemUrl: String?

}
