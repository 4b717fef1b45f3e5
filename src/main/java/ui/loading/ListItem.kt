package ui.loading

/**
 * A row that a list adapter shows; each row type implements it.
 */
interface ListItem
