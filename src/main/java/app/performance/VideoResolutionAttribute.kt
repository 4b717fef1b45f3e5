/*
 * Attribute whose name is always VideoResolution, carrying a caller-supplied value.
 */
package app.performance

data class VideoResolutionAttribute(override val value: String) : Attribute(name = "VideoResolution", value = value)
