/*
 * Holds the API endpoint path as a private compile-time constant, readable only inside this
 * object.
 */
package catalog

object ApiPaths {
    private const val API_PATH = "/api.aspx"
}
