/*
 * Compile-time constants for the legacy API: a base URL, two keys and a plan name.
 */
package api.legacy

object ApiConstants {
    const val BASE_URL: String = "https://media.example"

    const val API_KEY: String = "YOUR_API_KEY"

    const val APP_KEY: String = "YOUR_APP_KEY"

    const val FEATURED_PLAN: String = "featuredfree"
}
