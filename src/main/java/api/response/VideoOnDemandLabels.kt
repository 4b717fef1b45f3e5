/*
 * Holds two private labels; the HD one prefixes the other.
 */
package api.response

object VideoOnDemandLabels {
    private const val VIDEO_ON_DEMAND = "VIDEO ON DEMAND"

    private const val HD_VIDEO_ON_DEMAND = "HD $VIDEO_ON_DEMAND"
}
