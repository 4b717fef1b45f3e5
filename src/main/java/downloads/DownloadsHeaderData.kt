/*
 * A header row with a title, a view-all flag and a type.
 */
package downloads

data class DownloadsHeaderData(val title: String, val viewAll: Boolean, val headerType: HeaderType, val subtitle: String? = null) : DownloadsItem()
