package net.bravatec.livephish.playback.error

import java.io.IOException

/**
 * Thrown while a data source opens a track whose stream link could not be fetched; the player wraps
 * it, so error handlers look for it as the cause of the cause.
 */
class FailedStreamLinkResolutionException(message: String) : IOException(message)
