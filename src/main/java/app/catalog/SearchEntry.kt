/*
 * One serializable search hit with container, artist, title, image and subtitle; only date may be
 * null.
 */
package app.catalog

import java.io.Serializable
import java.util.Date

class SearchEntry(
    val containerId: String,
    val artistId: String,
    val title: String,
    val imageUrl: String,
    val date: Date?,
    val subtitle: String
) : Serializable
