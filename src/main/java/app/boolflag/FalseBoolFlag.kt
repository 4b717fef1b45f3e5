/*
 * Implements BoolFlag as never locked and always active.
 */
package app.boolflag

class FalseBoolFlag : BoolFlag {
    override fun isLocked(): Boolean = false
    override fun isActive(): Boolean = true
}
