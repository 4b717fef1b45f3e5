/*
 * Decides when to show the rate dialog, using stored usage days, weighted events and a minimum
 * interval between prompts. On construction it records today's use and feeds an ALWAYS event if
 * recent usage qualifies. Each start of the host then posts a weight-free check after 2000 ms.
 * onRateEvent adds weight and shows the dialog only when the host is started, the interval has
 * passed and the weight reaches 1000. Rating sets hasAlreadyRated, which blocks every later event.
 */
package app.rateapp

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import logging.Logger
import app.welvolin.RateAppStorage
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date

class RateAppManager(
    private val preferences: RateAppStorage,
    private val intervalMs: Long,
    private val hostRef: WeakReference<RateAppHost>
) : RateTrigger, RateListener, RateDialogListener {
    private var dialog: RateAppDialog? = null
    private val lifecycleObserver: LifecycleRateObserver = LifecycleRateObserver(this)

    init {
        // Registering first matters: addObserver brings the observer to the host's current state.
        // An already-started host therefore sets isStarted before evaluateDates can fire an event.
        hostRef.get()?.lifecycle?.addObserver(lifecycleObserver)
        evaluateDates(preferences.usedDates)
    }

    override fun scheduleCheck() {
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable { requestCheck(this) }

        handler.postDelayed(runnable, 2000)
    }

    override fun onRateEvent(frequency: RatePromptFrequency) {
        if (preferences.hasAlreadyRated || dialog != null) {
            return
        }

        val weight = frequency.value
        // Weight is stored before the gates below, so events while stopped or inside the interval
        // still add up. For example, four EVERY4 events give 4 × 250 = 1000.
        preferences.accumulatedWeight = preferences.accumulatedWeight + weight

        if (!lifecycleObserver.isStarted || !shouldPrompt() || preferences.accumulatedWeight < RatePromptFrequency.ALWAYS.value) {
            return

        }

        hostRef.get()?.let { host: RateAppHost ->
            showDialog(host)
        }
    }

    override fun onRated() {
        preferences.hasAlreadyRated = true
    }

    override fun onDismissed() {
        dialog = null
    }

    override fun cancelCheck() {
        hostRef.get()?.lifecycle?.removeObserver(lifecycleObserver)
    }

    private fun evaluateDates(dates: List<Date>?) {
        val result = computeRecentDates(dates)

        preferences.setUsedDates(result.first)

        if (result.second && shouldPrompt()) {
            onRateEvent(RatePromptFrequency.ALWAYS)
        }
    }

    private fun shouldPrompt(): Boolean {
        val lastShow: Long = preferences.lastShownTimestamp

        // A value of -1 or lower means no prompt has been shown yet.
        if ((lastShow <= -1L)) {
            return true
        }

        val timeSinceLastShow = System.currentTimeMillis() - preferences.lastShownTimestamp

        // Example: with intervalMs 86,400,000 and a last showing 10 h ago, 36,000,000 <
        // 86,400,000, so the result is false.
        return timeSinceLastShow >= intervalMs
    }

    private fun computeRecentDates(dates: List<Date>?): Pair<List<Date>, Boolean> {
        var list: List<Date> = if (!dates.isNullOrEmpty()) dates else listOf(Date())

        val lastDate = list.lastOrNull()
        // Appends now at most once per calendar day, judged only by the last stored date.
        val shouldUpdateList = lastDate != null && !isToday(lastDate)

        if (shouldUpdateList) {
            val mutable = ArrayList<Date>(list)
            mutable.add(Date())
            list = mutable.toList()
        }

        val today = Date()

        val past30Days = daysAgo(Calendar.getInstance(), 30)
        val past7Days = daysAgo(Calendar.getInstance(), 7)
        val past3Days = daysAgo(Calendar.getInstance(), 3)

        var countLast30Days = 0
        var countLast7Days = 0
        var countLast3Days = 0
        val recentDates = ArrayList<Date>()

        for (it in list) {
            val inLast30Days = isInWindow(it, today, past30Days)
            val inLast7Days = isInWindow(it, today, past7Days)
            val inLast3Days = isInWindow(it, today, past3Days)

            if (inLast30Days) {
                countLast30Days++

                if (inLast7Days) {
                    countLast7Days++

                    if (inLast3Days) {
                        countLast3Days++
                    }
                }
            }

            if (inLast30Days) recentDates.add(it)
        }

        // Example: uses today, yesterday and two days ago give countLast3Days 3, so the result is
        // true. A single first-run date gives 1, so false. Only dates from the last 30 days are
        // kept.
        val shouldPrompt = countLast30Days > 10 || countLast7Days > 3 || countLast3Days == 3

        return Pair(recentDates, shouldPrompt)
    }

    private fun requestCheck(manager: RateAppManager) {
        manager.onRateEvent(RatePromptFrequency.JUST_CHECKING)
    }

    private fun showDialog(host: RateAppHost) {
        val isStarted = host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

        if (!isStarted) {
            Logger.warn("Couldn't show RateApp dialog because activity isn't running")
            return
        }

        if (dialog != null) {
            dialog!!.dismiss()
        }

        dialog = RateAppDialog().apply {
            listener = this@RateAppManager
            show(
                host.supportFragmentManager,
                RateAppDialog::class.java.canonicalName
            )
        }

        // Reset after showing, so the next prompt needs a full 1000 again and intervalMs counted
        // from now.
        preferences.accumulatedWeight = 0
        preferences.lastShownTimestamp = System.currentTimeMillis()
    }
}
