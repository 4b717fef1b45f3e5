/*
 * Key string matching the assisted key for the injected track id list.
 */
package app.playlist2

private const val TRACKS_IDS_LIST_KEY = "tracks_ids_list"
