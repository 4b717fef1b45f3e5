package app.api2

import subscription.SubscriptionProvider
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Access checker: grants access when the subscription allows it or when the id was explicitly allowed.
 */
class AccessController( private val userPreferences: SubscriptionProvider ) {
	/**
	 * A copy-on-write set lets allow and canAccess run on different threads without locking; ids
	 * are never removed.
	 */
	private val allowedIds = CopyOnWriteArraySet<String>()

	/**
	 * The allow list is checked only when the subscription does not grant full access.
	 */
	fun canAccess( id: String ): Boolean = userPreferences.subscription.isAllAccess() || isAllowed( id )

	fun allow( id: String ) {
		allowedIds.add( id )
	}

	fun isAllowed( id: String ) = allowedIds.contains( id )

}
