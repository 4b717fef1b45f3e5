/*
 * Private top-level constants, visible only inside this file.
 */
package app.show.inject

private const val KEY_SHOW_URL = "show_url"
private const val KEY_SHOW_ID = "show_id"
private const val PAGE_SIZE = 10
