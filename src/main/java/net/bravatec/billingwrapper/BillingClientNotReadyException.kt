package net.bravatec.billingwrapper

/**
 * The billing client is not connected, or its connection could not be set up.
 */
class BillingClientNotReadyException : IllegalStateException()
