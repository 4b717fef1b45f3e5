/*
 * Holds the feature name and the HRTF permission string used for this audio optimization.
 */
package audio.sony

object SonyConstants {
    const val FEATURE_NAME = "SonyOptimization"
    const val HRTF_PERMISSION = "jp.co.sony.threesixtyra.system.permission.OBTAIN_HRTF"
}
