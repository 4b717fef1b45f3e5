/*
 * Attribute whose name is always AudioQuality, carrying a caller-supplied value.
 */
package app.performance

data class AudioQualityAttribute(override val value: String) : Attribute(name = "AudioQuality", value = value)
