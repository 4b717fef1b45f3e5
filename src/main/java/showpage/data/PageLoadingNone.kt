/*
 * Single shared Item instance with no data.
 */
package showpage.data

object PageLoadingNone : Item
