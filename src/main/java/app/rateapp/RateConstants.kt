/*
 * Minimum star rating at which RateAppDialog sends the user to the store.
 */
package app.rateapp

const val STORE_RATING_THRESHOLD: Double = 4.0
