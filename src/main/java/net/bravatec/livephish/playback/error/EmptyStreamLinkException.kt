/*
 * IllegalStateException subtype that requires a message and can be caught on its own.
 */
package net.bravatec.livephish.playback.error

class EmptyStreamLinkException(message: String) : IllegalStateException(message)
