package showpage.data

/**
 * A row of the show page list; each row type implements it.
 */
interface Item
