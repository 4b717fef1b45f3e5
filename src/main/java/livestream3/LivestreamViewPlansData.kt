/*
 * List item carrying the artist name shown on a view-plans row.
 */
package livestream3

import ui.loading.ListItem

data class LivestreamViewPlansData(val artistName: String) : ListItem
