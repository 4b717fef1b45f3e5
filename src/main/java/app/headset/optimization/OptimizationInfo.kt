/*
 * Pairs a headset name with its connection type for optimization.
 */
package app.headset.optimization

data class OptimizationInfo(
    val headsetName: String,
    val headsetType: Headset.HeadsetType
)
