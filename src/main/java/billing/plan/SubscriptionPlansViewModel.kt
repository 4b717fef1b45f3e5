/*
 * Drives the subscription plans screen: on Init it loads plan data through a mode-specific
 * strategy, checks each SKU with the billing library, and emits a list of screen rows for one
 * billing period. View input arrives through handleEvent; screen contents leave as UiState through
 * emitState, and one-shot signals as Effect through the effects flow. A purchase attaches a
 * subscription listener and calls changePlan; once the user reports as subscribed, onUserUpdated
 * reloads playback, updates analytics and emits PurchaseFinished. The items list and currentPlan
 * are filled by initSubscriptionPlans and then read by period switching and purchase analytics.
 * The purchase-update listener is registered in init and removed in onCleared.
 */
package billing.plan

import app.account.AccountService
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.SubscriptionPageEvent.SubscriptionMode
import app.analytics5.AnalyticsEvents2.SubscriptionPageEvent.UpgradeState
import app.billing.SubscriptionProducts
import app.billing2.PurchaseUpdateListener
import app.billing3.SubscriptionRepository
import app.billing5.SkuDetails2
import app.plan.CurrentPlanData
import app.plan.PlanCategory
import app.plan.PlanData
import app.plan.PlanPeriodData
import app.plan.PlanStyle
import app.plan.PlanTextData
import app.plan.PlanTosData
import app.playback.ui.Player
import app.subscription2.Subscription
import app.subscription2.SubscriptionStatus
import app.subscriptions.strategy.AllAccessStrategy
import app.subscriptions.strategy.AllSubscriptionPlansStrategy
import app.subscriptions.strategy.SonyStrategy
import app.subscriptions.strategy.SubscriptionPlansStrategy
import app.user.response.UserInfoResponse
import app.util4.ConnectivityMonitor
import billing.plan.SubscriptionPlansFragment.Mode
import billing2.BillingManager
import billing2.errorMessageId
import billing2.SubscriptionUpgradeNotifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.billingwrapper.BillingUnavailableException
import net.bravatec.multiband.R
import result.ApiResult
import playback.remote.DeviceScanner
import ui.arch.BaseViewModel
import listeners.SubscriptionListener
import subscription.SubscriptionProvider

class SubscriptionPlansViewModel(
    private val plansRepository: BillingManager,
    private val tracker: SubscriptionUpgradeNotifier,
    private val analytics: AnalyticsTracker,
    private val userSession: SubscriptionProvider,
    private val subscriptionService: SubscriptionRepository,
    connectivityMonitor: ConnectivityMonitor,
    private val sessionManager: Player,
    private val errorDispatcher: DeviceScanner,
    private val accountRepository: AccountService,
    private val source: String,
    private val initialPeriod: BillingCycle?,
    private val planType: Mode,
    private val entryPoint: ExclusiveOffer?
) :
    BaseViewModel<SubscriptionPlansViewModel.Event, SubscriptionPlansViewModel.UiState>(
        connectivityMonitor
    ) {

    /**
     * Created with no replay, so an effect emitted while nothing collects is not delivered to a
     * later collector.
     */
    private val events = MutableSharedFlow<Effect>()
    /**
     * Built on first use from planType, which cannot change afterwards, so the same strategy
     * serves every reload.
     */
    private val strategy: SubscriptionPlansStrategy by lazy { createPlanStrategy() }
    /**
     * Holds only plans whose SKUs the billing query confirmed, replaced as a whole on each
     * successful load; an empty list makes onConnectionRestored load again.
     */
    private val items: ArrayList<PlanCategory> = ArrayList()
    /**
     * Once set it is kept across reloads, because initSubscriptionPlans only fills it while it is
     * still null.
     */
    private var currentPlan: CurrentPlanData? = null

    val effects: SharedFlow<Effect>
        get() = events

    /**
     * Attached only when a purchase is started, and detached on a purchase error or in onCleared.
     */
    private val listener = SubscriptionListener(::onUserUpdated)
    private val connectionListener: PurchaseUpdateListener = object : PurchaseUpdateListener {
        override fun onPurchasesUpdated() {
            emitEffect(Effect.PurchaseFinished)
        }

        // Detaching the subscription listener here means later subscription updates no longer run
        // the post-purchase steps; the user sees a no-network dialog when offline and a toast with
        // the mapped error text otherwise.
        override fun onPurchasesUpdateError(error: PurchaseUpdateListener.PurchaseUpdateError) {
            userSession.removeListener(listener)
            emitEffect(
                if (!connectivityMonitor.isOnline()) {
                    Effect.NoNetworkConnectionDialog
                } else {
                    Effect.ToastEvent(errorMessageId(error))
                }
            )
        }
    }

    init {
        // Paired with the removeListener call in onCleared.
        plansRepository.getSettings().addListener(connectionListener)
    }

    /**
     * Launching in viewModelScope lets non-suspending callbacks emit, and the emission is dropped
     * if the scope is already cancelled.
     */
    private fun emitEffect(effect: Effect) {
        viewModelScope.launch {
            events.emit(effect)
        }
    }

    /**
     * Exclusives and AllAccess share AllAccessStrategy and differ only in ignoreTrial.
     */
    private fun createPlanStrategy(): SubscriptionPlansStrategy {
        return when (planType) {
            Mode.AllSubscriptionPlans -> {
                AllSubscriptionPlansStrategy(
                    subscriptionService, userSession
                )
            }

            Mode.Exclusives -> {
                AllAccessStrategy(
                    subscriptionService, userSession, ignoreTrial = false
                )
            }

            Mode.AllAccess -> {
                AllAccessStrategy(
                    subscriptionService, userSession, ignoreTrial = true
                )
            }

            Mode.Sony -> {
                SonyStrategy(
                    subscriptionService, userSession
                )
            }
        }
    }

    /**
     * Updates for a non-subscribed user are skipped, so the steps below run only while the user
     * holds a subscription.
     */
    private fun onUserUpdated(subscription: Subscription) {
        if (!subscription.isSubscribed) return
        handleUserState(subscription)
    }

    /**
     * For a high-quality subscription the playback reload is handed to errorDispatcher as a
     * callback; otherwise it runs at once, keeping the current playing state.
     */
    private fun handleUserState(subscription: Subscription) {
        if (subscription.canStreamHighQuality()) {
            errorDispatcher.addCallback {
                sessionManager.reloadCurrentItem(sessionManager.isPlaying())
            }
        } else {
            sessionManager.reloadCurrentItem(sessionManager.isPlaying())
        }

        // Runs only for a trial that carries a cancel end date.
        if (subscription.canceledEndDatestamp != null && subscription.status == SubscriptionStatus.Trial) {
            analytics.refreshSession()
        }

        if (entryPoint == ExclusiveOffer.Exclusive) {
            analytics.clearStoredEvents()
        }

        emitEffect(Effect.PurchaseFinished)

        // notifyUpgrade comes after PurchaseFinished and only for high-quality subscriptions.
        if (subscription.canStreamHighQuality()) {
            tracker.notifyUpgrade()
        }
    }

    private fun getCurrentUser() = userSession.subscription

    private val isSubscribed: Boolean
        get() = getCurrentUser().isSubscribed

    /**
     * Example: a subscribed user who entered from an Exclusive offer gets Upgrade, a subscribed
     * user from any other entry gets Change, and an unsubscribed user from another entry gets
     * Trial.
     */
    private fun getPurchaseType(): SubscriptionMode {
        val isUpgradeFlow = entryPoint == ExclusiveOffer.Exclusive

        return when {
            isSubscribed && isUpgradeFlow -> SubscriptionMode.Upgrade
            !isSubscribed && isUpgradeFlow -> SubscriptionMode.Subscribe
            isSubscribed -> SubscriptionMode.Change
            else -> SubscriptionMode.Trial
        }
    }

    /**
     * The current tier comes from two flags and is ranked in the list below. Example: video
     * available but no high quality gives AllAccess at index 1; choosing AllAccessHiRes at index 2
     * gives Upgrade. A tier missing from the list gets index -1 and so reports Downgrade. Returns
     * null for unsubscribed users.
     */
    private fun getTierChange(tier: ServiceLevel): UpgradeState? {
        if (!isSubscribed) return null

        val currentTier = when {
            !getCurrentUser().isVideoAvailable -> ServiceLevel.Premium
            !getCurrentUser().isHighQuality -> ServiceLevel.AllAccess
            else -> ServiceLevel.AllAccessHiRes
        }

        val tiers = listOf(
            ServiceLevel.Premium, ServiceLevel.AllAccess, ServiceLevel.AllAccessHiRes
        )

        val newIndex = tiers.indexOf(tier)
        val currentIndex = tiers.indexOf(currentTier)

        return when {
            newIndex > currentIndex -> UpgradeState.Upgrade
            newIndex < currentIndex -> UpgradeState.Downgrade
            else -> UpgradeState.None
        }
    }

    /**
     * The current period is Year when the SKU text contains "year" in any case, and Month
     * otherwise, including when it is null. Example: current SKU with "year" and a Month choice
     * gives Downgrade if Month sorts before Year by its period value.
     */
    private fun getPeriodChange(period: SubscriptionPeriod): UpgradeState? {
        if (!isSubscribed) return null

        val sortedPeriods = SubscriptionPeriod.entries.sortedWith(PeriodComparator())
        val currentData = getCurrentUser().costPlanAccessList

        val currentPeriod = if (currentData?.contains("year", ignoreCase = true) == true) {
            SubscriptionPeriod.Year
        } else {
            SubscriptionPeriod.Month
        }

        val newIndex = sortedPeriods.indexOf(period)
        val oldIndex = sortedPeriods.indexOf(currentPeriod)

        return when {
            newIndex > oldIndex -> UpgradeState.Upgrade
            newIndex < oldIndex -> UpgradeState.Downgrade
            else -> UpgradeState.None
        }
    }

    /**
     * Subscribed users see the free-months text only for Year outside AllSubscriptionPlans mode.
     * Unsubscribed users see the trial text for Month except in Exclusives, and for Year a
     * free-months text whose wording names the trial except in Exclusives.
     */
    private fun buildPeriodPromotions(period: SubscriptionPeriod): List<PlanCategory> {
        val promotions = mutableListOf<PlanCategory>()

        if (isSubscribed) {
            if (period == SubscriptionPeriod.Year && planType != Mode.AllSubscriptionPlans) {
                promotions.add(
                    PlanTextData(
                        R.string.get_2_month_free, PlanStyle.Primary
                    )
                )
            }
        } else {
            if (period == SubscriptionPeriod.Month && planType != Mode.Exclusives) {
                promotions.add(
                    PlanTextData(
                        R.string.plans_include_free_trial, PlanStyle.Primary
                    )
                )
            } else if (period == SubscriptionPeriod.Year) {
                val resId = if (planType != Mode.Exclusives) {
                    R.string.get_2_month_free_with_free_trial
                } else {
                    R.string.get_2_month_free
                }
                promotions.add(PlanTextData(resId, PlanStyle.Primary))
            }
        }

        return promotions
    }

    /**
     * The trial note is shown to unsubscribed users outside Exclusives; the availability note
     * appears whenever any listed plan is AllAccessHiRes.
     */
    private fun buildTrialNotices(list: List<PlanCategory>): List<PlanCategory> {
        val notices = mutableListOf<PlanCategory>()

        if (!isSubscribed && planType != Mode.Exclusives) {
            notices.add(
                PlanTextData(
                    R.string.available_after_trial_period, PlanStyle.Secondary
                )
            )
        }

        if (list.any { it is PlanData && it.type == ServiceLevel.AllAccessHiRes }) {
            notices.add(
                PlanTextData(
                    R.string.when_available, PlanStyle.Secondary
                )
            )
        }

        return notices
    }


    /**
     * A plan counts as the current one only when both period and type match; with no current plan
     * every plan counts as different.
     */
    private fun isDifferentPlan(current: CurrentPlanData?, plan: PlanData): Boolean {
        return (current == null || current.period != plan.period || current.type != plan.type)
    }

    /**
     * Rows go in a fixed order: current plan, period selector, promotions, matching plans,
     * notices, terms, then the call-to-action text for unsubscribed users. The period is sent to
     * analytics on each call, including period switches.
     */
    private fun publishPlans(period: SubscriptionPeriod) {
        analytics.trackPeriod(period.toAnalytics, source)

        val targetPlans = mutableListOf<PlanCategory>()
        currentPlan?.let { targetPlans.add(it) }
        targetPlans.add(PlanPeriodData(period))
        targetPlans.addAll(buildPeriodPromotions(period))

        // Keeps plans for the chosen period and leaves out the one matching currentPlan, so it is
        // not listed twice.
        val availablePlans =
            items.filter { it is PlanData && it.period == period && isDifferentPlan(currentPlan, it) }

        targetPlans.addAll(availablePlans)
        // Notices are computed from the filtered plans, so the availability note follows the
        // chosen period.
        targetPlans.addAll(buildTrialNotices(availablePlans))
        targetPlans.add(PlanTosData)

        if (!isSubscribed) {
            val cta = if (planType == Mode.Exclusives) {
                R.string.clicking_start_streaming_desc
            } else {
                R.string.clicking_start_free_trial_desc
            }
            targetPlans.add(
                PlanTextData(
                    cta, PlanStyle.Tertiary
                )
            )
        }

        emitState(UiState.PlansUpdated(targetPlans))
    }

    /**
     * When the current SKU equals a known product ID, the plan is the AllAccess plan whose period
     * follows from that ID; otherwise it is the loaded plan with the same SKU. Returns null when
     * unsubscribed or when nothing matches.
     */
    private fun createCurrentPlan(details: SkuDetails2): CurrentPlanData? {
        if (!isSubscribed) return null

        val currentSku = getCurrentUser().costPlanAccessList
        val entitledProductIds = SubscriptionProducts.getProductIds()

        val matchingProductId =
            entitledProductIds.firstOrNull { currentSku?.contentEquals(it) == true }
        val availablePlans = items.filterIsInstance<PlanData>()

        val matchingPlan = if (matchingProductId == null) {
            availablePlans.firstOrNull { currentSku?.contentEquals(it.sku) == true }
        } else {
            // A product ID containing "_month_" maps to Month; every other ID maps to Year.
            val period = if (matchingProductId.contains("_month_")) {
                SubscriptionPeriod.Month
            } else {
                SubscriptionPeriod.Year
            }

            availablePlans.firstOrNull { it.period == period && it.type == ServiceLevel.AllAccess }
        } ?: return null

        val name = matchingPlan.name
        val price = details.price
        // The plan's own price is shown only when it differs from the current subscription's price
        val discountedPrice = if (matchingProductId != null && !matchingPlan.priceFormatted.equals(
                details.price, ignoreCase = true
            )
        ) {
            matchingPlan.priceFormatted
        } else {
            null
        }

        return CurrentPlanData(name, price, discountedPrice, matchingPlan.type, matchingPlan.period)
    }

    /**
     * Returns true only when the plan call succeeded with a response marked inactive; an error or
     * null response counts as not deactivated, so the purchase goes on.
     */
    private suspend fun isAccountDeactivated(): Boolean = withContext(Dispatchers.IO) {
        val errors = mutableListOf<ApiResult.Error<*>>()
        val result = accountRepository.getPlan()

        val planInfo: UserInfoResponse? = unwrapResult(result, errors)
        val isInactive = errors.isEmpty() && planInfo != null && !planInfo.isActive

        isInactive
    }

    /**
     * Analytics is recorded first, so a tap is tracked even when offline or when the account turns
     * out to be deactivated.
     */
    private suspend fun purchaseSubscription(
        sku: String, period: SubscriptionPeriod, type: ServiceLevel
    ) {
        analytics.trackPlayerState(
            source,
            getPurchaseType(),
            type.toAnalytics,
            period.toAnalytics,
            getTierChange(type),
            getPeriodChange(period)
        )

        if (!environment.isOnline()) {
            emitEffect(Effect.ToastEvent(R.string.no_internet_connection))
            return
        }

        // The processing effect is emitted before the network call for the account state.
        emitEffect(Effect.ShowProcessing)

        if (isAccountDeactivated()) {
            emitEffect(Effect.ShowSessionExpiredDialog)
            return
        }

        // The listener is attached before changePlan so a subscription update raised by the
        // purchase reaches onUserUpdated.
        withContext(Dispatchers.Main) {
            userSession.addListener(listener)
            plansRepository.changePlan(sku, type.toTier)
        }
    }

    /**
     * A BillingUnavailableException shows the not-logged-in state; any other or missing exception
     * shows plans as unavailable.
     */
    private fun handleError(e: Throwable?) {
        emitState(
            if (e is BillingUnavailableException) {
                UiState.ShowNotLoggedInGooglePlay
            } else {
                UiState.ShowSubscriptionsUnavailable
            }
        )
    }

    /**
     * Loading ends in one of three ways: an error state, an unavailable state, or a published plan
     * list.
     */
    private suspend fun initSubscriptionPlans() {
        if (!environment.isOnline()) {
            showNetworkError()
            return
        }

        emitState(UiState.Loading)

        val errors = mutableListOf<ApiResult.Error<*>>()
        val backendResult = strategy.getSubscriptionPlansData()
        // When unwrapping fails, the error list is filled and only the last error is handled.
        val plansData: List<PlanCategory> = unwrapResult(backendResult, errors) ?: emptyList()

        if (errors.isNotEmpty()) {
            handleFailure(errors.last())
            return
        }

        if (plansData.isEmpty()) {
            emitState(UiState.ShowSubscriptionsUnavailable)
            return
        }

        val definedPlans = plansData.filterIsInstance<PlanData>()
        // The current subscription SKU is added to the billing query so its price can be read even
        // when it is not one of the listed plans.
        val extraSkus = if (isSubscribed) listOfNotNull(getCurrentUser().costPlanAccessList) else emptyList()

        val allSkus = definedPlans.map { it.sku } + extraSkus
        val billingResult = plansRepository.queryProducts(allSkus)

        if (billingResult == null || !billingResult.isSuccess) {
            handleError(billingResult?.exceptionOrNull())
            return
        }

        val details = billingResult.valueOrNull() ?: emptyList()
        val currentSku = extraSkus.firstOrNull()
        val currentDetails = details.firstOrNull { it.sku == currentSku }
        val validSkus = details.map { it.sku }

        // Plans unknown to billing are dropped, and each kept plan takes its name and price text
        // from the billing details.
        val validPlans =
            definedPlans.filter { it.sku in validSkus }.mapNotNull { plan ->
                val matchingDetail = details.firstOrNull { it.sku == plan.sku }
                matchingDetail?.let {
                    plan.copy(name = it.name, priceFormatted = it.price)
                }
            }

        if (validPlans.isEmpty()) {
            emitState(UiState.ShowSubscriptionsUnavailable)
            return
        }

        items.apply {
            clear()
            addAll(validPlans)
        }

        // An explicit initialPeriod wins; otherwise a subscriber whose SKU contains "year" starts
        // on Year, and every other case starts on Month.
        val initialTargetPeriod = when (initialPeriod) {
            BillingCycle.Year -> SubscriptionPeriod.Year
            BillingCycle.Month -> SubscriptionPeriod.Month
            null -> if (isSubscribed && getCurrentUser().costPlanAccessList
                    ?.contains("year", ignoreCase = true) == true
            ) {
                SubscriptionPeriod.Year
            } else {
                SubscriptionPeriod.Month
            }
        }

        // currentPlan is built only when billing returned details for the current SKU, since its
        // price comes from those details.
        if (currentDetails != null) {
            currentPlan = currentPlan ?: createCurrentPlan(currentDetails)
        }

        publishPlans(initialTargetPeriod)
    }


    override fun showNetworkError() {
        emitState(UiState.NoConnectionError)
    }

    override fun hideNetworkError() {
        emitState(UiState.UnexpectedError)
    }

    /**
     * Reloads only when no plans were loaded, so a restored connection does not replace a list
     * already shown.
     */
    override suspend fun onConnectionRestored() {
        val hasPlans = items.filterIsInstance<PlanData>().isNotEmpty()

        if (!hasPlans) {
            initSubscriptionPlans()
        }
    }

    override fun getInitialState() = UiState.Initial

    override fun onCleared() {
        super.onCleared()
        userSession.removeListener(listener)
        plansRepository.getSettings().removeListener(connectionListener)
    }

    /**
     * Each event maps to one handler; SelectPeriod reuses the loaded items without another backend
     * or billing query.
     */
    override suspend fun handleEvent(event: Event) {
        when (event) {
            Event.Init -> initSubscriptionPlans()
            is Event.SelectPeriod -> publishPlans(event.period)
            is Event.PurchaseSubscription -> purchaseSubscription(
                event.sku,
                event.period,
                event.type
            )
        }
    }

    sealed class Event {
        data object Init : Event()
        data class SelectPeriod(val period: SubscriptionPeriod) : Event()
        data class PurchaseSubscription(
            val sku: String,
            val period: SubscriptionPeriod,
            val type: ServiceLevel
        ) : Event()
    }

    sealed class UiState {
        data object Initial : UiState()
        data object Loading : UiState()
        data class PlansUpdated(val plansData: List<PlanCategory>) : UiState()
        data object NoConnectionError : UiState()
        data object ShowSubscriptionsUnavailable : UiState()
        data object ShowNotLoggedInGooglePlay : UiState()
        data object UnexpectedError : UiState()
    }

    sealed class Effect {
        data object ShowProcessing : Effect()
        data object PurchaseFinished : Effect()
        data object NoNetworkConnectionDialog : Effect()
        data object ShowSessionExpiredDialog : Effect()
        data class ToastEvent(@StringRes val messageId: Int) : Effect()
    }

    /**
     * Orders periods by their period value in ascending order, giving the ranks used in
     * getPeriodChange.
     */
    private class PeriodComparator : Comparator<SubscriptionPeriod> {
        override fun compare(res1: SubscriptionPeriod, res2: SubscriptionPeriod) =
            compareValues(res1.period, res2.period)
    }
}
