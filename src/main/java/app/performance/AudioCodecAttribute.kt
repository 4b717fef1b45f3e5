/*
 * Attribute whose name is always AudioCodec, carrying a caller-supplied value.
 */
package app.performance

data class AudioCodecAttribute(override val value: String) : Attribute(name = "AudioCodec", value = value)
