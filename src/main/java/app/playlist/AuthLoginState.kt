/*
 * Read-only view of a signed-in user's account and subscription flags.
 */
package app.playlist

interface AuthLoginState {
	val userId: String
	val isSubscriber: Boolean
	val isTeldaViaSubscription: Boolean
	val mayProceedOffline: Boolean
	val isHifiSubscriber: Boolean
}
