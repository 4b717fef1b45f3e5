package livestream3

import androidx.annotation.StringRes
import ui.loading.ListItem

/** A titled block of text, such as the show notes. */
data class DetailItem(@StringRes val title: Int, val body: CharSequence) : ListItem
