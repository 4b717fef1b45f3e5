package net.bravatec.billingwrapper

/**
 * Billing cannot be used on this device or account.
 */
class BillingUnavailableException : IllegalStateException()
