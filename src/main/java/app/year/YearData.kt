/*
 * One year value, shown as the text of a year row.
 */
package app.year

import ui.loading.ListItem

data class YearData(val year: String): ListItem
