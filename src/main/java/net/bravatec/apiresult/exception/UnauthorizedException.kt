/*
 * Signals an HTTP 401 and names the target being accessed in its message.
 */
package net.bravatec.apiresult.exception

class UnauthorizedException(target: String) : IllegalStateException("HTTP 401 while accessing $target encountered")
