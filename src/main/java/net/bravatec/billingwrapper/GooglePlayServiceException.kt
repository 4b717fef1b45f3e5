package net.bravatec.billingwrapper

/**
 * Google Play billing is unavailable on the device (response code 3).
 */
class GooglePlayServiceException : IllegalStateException()
