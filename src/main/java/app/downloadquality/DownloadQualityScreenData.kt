/*
 * Bundles one loaded screen: the rows plus flags for the upgrade button and hi-res promotion.
 */
package app.downloadquality

data class DownloadQualityScreenData(
    val downloadQualityDataList: List<DownloadQualityData>,
    val isLossless: Boolean,
    val isUpgradeAvailable: Boolean,
)
