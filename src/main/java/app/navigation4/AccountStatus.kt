/*
 * Answers account and connectivity questions from two providers, the subscription from
 * SubscriptionProvider and the RenmeFen configuration from RenmeFenProvider. It keeps no state of
 * its own, so every check reflects whatever the providers hold at the moment of the call.
 */
package app.navigation4

import android.content.Context
import app.subscription2.Subscription
import app.subscription2.SubscriptionStatus
import app.util5.DateFormatter
import renmefen.RenmeFen
import renmefen.RenmeFenProvider
import subscription.SubscriptionProvider

class AccountStatus @javax.inject.Inject constructor(
    private val subscriptionSource : SubscriptionProvider,
    private val configuration : RenmeFenProvider
){
    /**
     * This is a computed getter, so each check asks the provider again and a changed value shows
     * up on the next call.
     */
    private val fetchConfig : RenmeFen
        get() = configuration.getRenmeFen()
    
    private val activeSubscription : Subscription
        get() = subscriptionSource.subscription
    
    fun getPlanLabel(context : Context) : String = DateFormatter.planLabel(context, activeSubscription.endDatestamp)
    
    fun isPremium() : Boolean = activeSubscription.isAllAccess()
    
    fun isOffline() : Boolean = !fetchConfig.isAvailable()
    
    fun isOnline() : Boolean = !isOffline()
    
    fun isSubscriptionActive() : Boolean = activeSubscription.isSubscribed
    
    fun isPaused() : Boolean = activeSubscription.isAllAccessHiRes()
    /**
     * True only when all three hold: subscribed, online, and a status other than Trial; a
     * subscriber on a trial gets false even while online.
     */
    fun canUpgrade() : Boolean {
        return isSubscriptionActive() && !isOffline() && activeSubscription.status != SubscriptionStatus.Trial
    }
    
    fun isRenewing() : Boolean{
        val subscription = activeSubscription
        return subscription.isCanceledAtPeriodEnd
    }
}
