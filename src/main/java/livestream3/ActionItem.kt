package livestream3

import app.livestream.LivestreamData
import ui.loading.ListItem

/** A row with one action button. */
data class ActionItem(val action: LivestreamData.Action) : ListItem
