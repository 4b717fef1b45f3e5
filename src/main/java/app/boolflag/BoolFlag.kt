/*
 * Declares two boolean queries, isLocked and isActive, that implementations answer with fixed
 * values.
 */
package app.boolflag

interface BoolFlag {
    fun isLocked(): Boolean
    fun isActive(): Boolean
}
