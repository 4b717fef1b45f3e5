/*
 * Rounds away from zero at the given scale, using the double's exact binary value.
 */
package app.telemetry

import java.math.BigDecimal
import java.math.RoundingMode

fun roundUp(number: Double, precision: Int): Double {
    return BigDecimal(number).setScale(precision, RoundingMode.UP).toDouble()
}
