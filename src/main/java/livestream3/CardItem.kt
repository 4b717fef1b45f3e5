package livestream3

import ui.loading.ListItem

/** An empty card row. */
data object CardItem : ListItem
