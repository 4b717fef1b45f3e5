/*
 * Callbacks from RateAppDialog: onRated on any rating change, onDismissed after each dismissal.
 */
package app.rateapp

interface RateDialogListener {
    fun onRated()
    fun onDismissed()
}
