/*
 * Attribute whose name is always StreamType, carrying a caller-supplied value.
 */
package app.performance

data class StreamTypeAttribute(override val value: String) : Attribute(name = "StreamType", value = value)
