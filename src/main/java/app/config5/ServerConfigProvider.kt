/*
 * Read-only view of the current server URLs and receiver id.
 */
package app.config5

interface ServerConfigProvider {
    val baseUrl: String

    val defaultCatalogUrl: String

    val catalogUrl: String

    val receiverId: String
}
