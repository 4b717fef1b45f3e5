package net.bravatec.billingmanager

/**
 * A purchase restore found no subscription purchases on the store account.
 */
class SubscriptionsNotFoundException : IllegalStateException()
