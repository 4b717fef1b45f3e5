/*
 * Immutable value holding a single receiver app id string.
 */
package app.cast

data class CastConfig(val receiverAppId: String)
