/*
 * Holds the shared page size that caps the featured artists carousel.
 */
package app.home.feature

object FeatureConstants {
    const val pageSize = 25
}
