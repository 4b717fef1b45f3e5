/*
 * Lets a view holder accept a ListItem from a loading adapter.
 */
package ui.loading

interface LoadingBindable {
    fun bind(item: ListItem)
}
