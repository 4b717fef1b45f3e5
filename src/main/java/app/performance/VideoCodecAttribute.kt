/*
 * Attribute whose name is always VideoCodec, carrying a caller-supplied value.
 */
package app.performance

data class VideoCodecAttribute(override val value: String) : Attribute(name = "VideoCodec", value = value)
