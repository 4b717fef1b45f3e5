package net.bravatec.utils

import java.io.IOException

/**
 * The device has no network connection, so a request was not made.
 */
class NoConnectivityException : IOException("No network connection")
