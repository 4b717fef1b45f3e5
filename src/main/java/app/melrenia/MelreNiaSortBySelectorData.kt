/*
 * Row model for the sort-by selector, carrying only its title.
 */
package app.melrenia

data class MelreNiaSortBySelectorData(val title: String) : Item()
