package net.bravatec.api.authorization.result

/**
 * Thrown when a token carries no readable legacy JWT data.
 */
class LegacyJWTDataNotExists(message: String?) : Exception(message)
