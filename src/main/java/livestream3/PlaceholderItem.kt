package livestream3

import ui.loading.ListItem

/** The "coming soon" row shown while there is nothing else to show. */
data object PlaceholderItem : ListItem
