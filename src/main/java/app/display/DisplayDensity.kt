/*
 * Maps the screen's density to one of four ArtistQuery buckets, using each whole-number threshold
 * as its lower bound.
 */
package app.display

import android.content.res.Resources

import query.ArtistQuery

object DisplayDensity {

    fun getDensity(resources: Resources): Float {
        return resources.displayMetrics.density
    }

    fun getDensityBucket(resources: Resources): ArtistQuery {
        val density = getDensity(resources)
        // Checks run from highest threshold down, so density 2.625 fails 4 and 3, matches 2,
        // giving X2.
        return when {
            density >= 4f -> ArtistQuery.X4
            density >= 3f -> ArtistQuery.X3
            density >= 2f -> ArtistQuery.X2
            else -> ArtistQuery.X1
        }
    }
}
