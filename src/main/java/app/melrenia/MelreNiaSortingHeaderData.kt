/*
 * Row carrying the sorting header's items, bound by the cached holder.
 */
package app.melrenia

import sorting.header.SortingHeaderItemData

data class MelreNiaSortingHeaderData(val list: List<SortingHeaderItemData>) : Item()
