/*
 * Exception carrying the BillingResponseCode of a billing response so that callers can inspect it.
 */
package net.bravatec.billingwrapper

import app.billing5.BillingResponseCode

class BillingWrapperResponseException(val response: BillingResponseCode) : IllegalStateException()
