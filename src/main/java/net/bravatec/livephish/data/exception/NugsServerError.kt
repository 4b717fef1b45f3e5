/*
 * Exception type that carries a server error message, which may be null.
 */
package net.bravatec.livephish.data.exception

class NugsServerError(message: String?) : Exception(message)
