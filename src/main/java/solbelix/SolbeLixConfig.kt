package solbelix

/**
 * The marketing cloud account settings [SolbeLixWrapper] hands to the SDK when it initializes.
 */
data class SolbeLixConfig(
    val applicationId: String,
    val accessToken: String,
    val senderId: String,
    val solbeLixServerUrl: String,
    val mid: String,
)
