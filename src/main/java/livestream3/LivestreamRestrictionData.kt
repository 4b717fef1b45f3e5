/*
 * List item carrying one restriction text for the livestream list.
 */
package livestream3

import ui.loading.ListItem

data class LivestreamRestrictionData(val restriction: String) : ListItem
