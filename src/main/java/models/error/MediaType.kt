/*
 * Marks media as either video or audio.
 */
package models.error

enum class MediaType {
    VIDEO,
    AUDIO
}
