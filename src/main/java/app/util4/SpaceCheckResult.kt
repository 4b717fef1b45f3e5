package app.util4

/**
 * Outcome of a space check. needToFreeSpace stays empty unless space falls short.
 */
class SpaceCheckResult(
    val isEnough: Boolean,
    val needToFreeSpace: String = ""
)
