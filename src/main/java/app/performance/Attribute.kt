/*
 * Sealed base pairing a fixed attribute name with a value; each subclass fixes the name.
 */
package app.performance

sealed class Attribute(val name: String, open val value: String)
