/*
 * Provides a synchronous token getter and a suspending account-status fetch that may return null.
 */
package app.api2

import app.catalog.RadioMetadata

interface SessionApi {
	fun getAuthToken(): String

	suspend fun getAccountStatus(): RadioMetadata?
}
