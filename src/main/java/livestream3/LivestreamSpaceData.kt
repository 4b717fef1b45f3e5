/*
 * List item that holds one SpaceSize for the livestream list.
 */
package livestream3

import ui.loading.ListItem

import app.home.section2.SpaceSize

data class LivestreamSpaceData(val size: SpaceSize) : ListItem
