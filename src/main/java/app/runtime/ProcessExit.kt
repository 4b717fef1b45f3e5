/*
 * Wraps System.exit as a function returning Nothing; the throw covers exit ever returning.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.runtime

import kotlin.internal.InlineOnly

@InlineOnly
private fun halt(status: Int): Nothing {
    System.exit(status)
    throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
}
