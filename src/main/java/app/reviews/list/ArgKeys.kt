/*
 * Private string keys for a release id and a container URL.
 */
package app.reviews.list

private const val RELEASE_ID_KEY = "release_id"
private const val CONTAINER_URL_KEY = "container_url"
