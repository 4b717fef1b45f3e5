package net.bravatec.apiresult.exception

/**
 * No stored session (refresh token) to refresh from.
 */
class SessionInfoNotExist(message: String?) : IllegalStateException(message)
