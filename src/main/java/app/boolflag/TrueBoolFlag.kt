/*
 * Implements BoolFlag as always locked and never active, the inverse of FalseBoolFlag.
 */
package app.boolflag

class TrueBoolFlag : BoolFlag {
    override fun isLocked(): Boolean = true
    override fun isActive(): Boolean = false
}
