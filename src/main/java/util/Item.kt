package util

/**
 * An entry of a paged catalog list (a release, a show, a container); a paging strategy turns each
 * into a row.
 */
interface Item
