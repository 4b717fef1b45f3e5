/*
 * Unchecked exception type that carries no message or cause of its own.
 */
package net.bravatec.livephish.ui.artist.loader

class ArtistIdNotFoundException : RuntimeException()
