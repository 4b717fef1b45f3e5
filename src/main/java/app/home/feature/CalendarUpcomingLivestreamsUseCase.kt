/*
 * Builds the calendar shelf of upcoming livestreams for the home screen: a day picker, the
 * livestreams of the chosen day, a "watch more" action and a spacer. fetchData loads livestreams
 * from the repository, and buildCalendarItems groups the available ones by local day into dayMap.
 * buildDayItems then renders the chosen day from that map. The repository listener and the update
 * callback, registered in onReset and removed in cancel, rebuild or reload the shelf when data
 * changes. dayMap and selectedDay are shared by these paths, so selectDay only renders days after
 * a build has filled dayMap.
 */
package app.home.feature

import android.content.res.Resources
import androidx.annotation.Keep
import result.ApiResult
import app.config.PpvWindowConfig
import app.home.section2.ActionTextData
import app.home.section2.CalendarItemsData
import app.home.section2.CalendarLivestreamsData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.livestream.LivestreamData
import app.livestream.LivestreamProvider
import calendar3.CalendarDayData
import data.timesensitive.LivestreamsHelper
import data.timesensitive.LivestreamsRepository
import data.timesensitive.RefreshTracker
import renmefen.RenmeFenProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import net.bravatec.multiband.R
import policy.HomeSections
import request.ResultWrapperUtils
import request.getOrNull
import section.SectionUseCase
import subscription.SubscriptionProvider
import util.ServerClock
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

@Keep
class CalendarUpcomingLivestreamsUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val repository: LivestreamsRepository,
    private val updateNotifier: LivestreamProvider
) : SectionUseCase<Unit>(subscriptionProvider, renmeFenProvider, resources) {

    companion object {
        private const val TAG = "CalendarUseCase"

        /**
         * With Locale.ENGLISH this gives strings such as "Mar 5, Thu", which toCalendarDay splits
         * at the comma.
         */
        private const val DATE_FORMAT = "MMM d, EEE"
    }

    private val filter = HomeSections.Shelf.CalendarUpcomingLivestreams.instance

    override val section get() = filter

    //  day offsets are counted from 1 January 2020
    private val baseMillis = Calendar.getInstance().apply {
        set(2020, 0, 1, 0, 0, 0)
    }.timeInMillis

    private val dayFormat = SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH)

    /**
     * Maps each listed day to its livestreams; it is cleared and refilled on every successful
     * build and read by buildDayItems only through a copy.
     */
    private val dayMap = ConcurrentHashMap<CalendarDayData, List<LivestreamData>>()

    /**
     * Holds the last day passed to selectDay and is kept across rebuilds, so a refresh stays on
     * that day while it is still listed.
     */
    private var selectedDay: CalendarDayData? = null

    override suspend fun fetchData(params: Unit): ApiResult<List<SectionItem>> {
        val failures = mutableListOf<ApiResult.Error<*>>()
        // The start date is server time minus the PPV window, so livestreams that began within
        // that window are still requested; failures is passed to extractValue and checked
        // afterwards.
        val resultValue = repository.load(
            LivestreamsRepository.Params(
                startDate = (Date(ServerClock.getServerTimeMillis() - PpvWindowConfig.windowMillis)),
                section = HomeSections.Shelf.CalendarUpcomingLivestreams.instance
            )
        )?.let { extractValue(it, failures) }
        return if (failures.isEmpty() && resultValue != null) {
            wrapItems(buildCalendarItems(LivestreamsHelper(resultValue).getAvailableLivestreams()))
        } else {
            // A null load result leaves failures empty, so this branch logs a warning and reports
            // an IllegalStateException; otherwise the last recorded error is copied into the
            // result.
            val failure = failures.lastOrNull()
                ?: return wrap(
                    ApiResult.Failure<List<SectionItem>>(IllegalStateException()).also {
                        Logger.instance.forTag(TAG)
                            .warning("Error data getting - result is null")
                    }
                )
            wrap(ResultWrapperUtils.copyError<Any?, List<SectionItem>>(failure))
        }
    }

    /**
     * Rebuilds the shelf from each non-null result the repository delivers and emits it without a
     * new fetch; a result without a value emits nothing.
     */
    private val listener = object : RefreshTracker<LivestreamData>() {
        override fun onDataLoaded(result: ApiResult<List<LivestreamData>?>) {
            super.onDataLoaded(result)
            result.getOrNull()?.let {
                launch {
                    emitItems(buildCalendarItems(LivestreamsHelper(it).getAvailableLivestreams()))
                }
            }
        }
    }

    /**
     * Unlike listener, a provider update runs a full load, which goes through fetchData again.
     */
    private val updateCallback = LivestreamProvider.LivestreamCallback {
        launch {
            load(Unit)
        }
    }

    /**
     * Both hooks are added here and removed in cancel, so updates reach this section only between
     * those two calls.
     */
    override fun onReset() {
        super.onReset()
        repository.addListener(listener)
        updateNotifier.addCallback(updateCallback)
    }

    override fun cancel() {
        super.cancel()
        repository.removeListener(listener)
        updateNotifier.removeCallback(updateCallback)
    }

    suspend fun selectDay(day: CalendarDayData) {
        selectedDay = day
        emitItems(buildDayItems(day))
    }

    private fun buildCalendarItems(livestreams: List<LivestreamData>): List<SectionItem> {
        if (livestreams.isEmpty()) return listOf()

        val days = selectDays(livestreams)

        // Both early returns happen before dayMap.clear, so a later selectDay still sees the days
        // of the previous build.
        if (days.isEmpty()) return listOf()

        dayMap.clear()

        days.forEach { day ->
            val daysLivestreams = filterLivestreamsOnDay(day.date, livestreams)
            dayMap[day] = daysLivestreams
        }

        // Days are matched by date rather than equality, because the emitted days are copies with
        // isToday and isSelected set, while the keys built by toCalendarDay are not.
        val defaultDay = selectedDay?.let {
            days.firstOrNull { eachDay -> eachDay.date == it.date } ?: days.first()
        } ?: days.first()

        //  keep the previously selected day if it is still listed, otherwise take the first day
        return buildDayItems(defaultDay)
    }

    private fun buildDayItems(day: CalendarDayData): List<SectionItem> {
        // Works on a copy, so the key set and the lookups stay consistent if another build clears
        // and refills dayMap meanwhile.
        val daysMap = HashMap(dayMap)
        val days = daysMap.keys

        if (days.isEmpty()) {
            Logger.instance.forTag(TAG)
                .error(IllegalStateException("No days found"), "No days found")
            return emptyList()
        }

        // If the date is missing, the fallback is whichever key the HashMap yields first, and a
        // warning is logged.
        val defaultDay = days.firstOrNull { it.date == day.date } ?: days.first().also {
            val msg = "Taking first calendar day, selected day $day not found in days: $days"
            Logger.instance.forTag(TAG).warning(IllegalStateException(msg), msg)
        }

        // getValue cannot fail here, because defaultDay was taken from this map's own keys.
        val daysLivestreams = daysMap.getValue(defaultDay)

        val todayMillis = ServerClock.getServerTimeMillis().let { dayMillis(Date(it)) }

        // HashMap keys have no order, so the days are sorted by date before display; only the
        // chosen day gets isSelected.
        val calendarDays = days.map {
            it.copy(
                isToday = todayMillis == dayMillis(it.date),
                isSelected = it.date == defaultDay.date
            )
        }.sortedWith(CalendarDayComparator())

        return wrapDayPicker(calendarDays) + listOf(
            CalendarLivestreamsData(daysLivestreams, section),
            ActionTextData(resources.getString(R.string.watch_more_live_music), section),
            SpaceData(SpaceSize.Size40)
        )
    }

    private fun filterLivestreamsOnDay(
        date: Date, livestreams: List<LivestreamData>
    ) = livestreams.filter {
        // A livestream belongs to a day when both fall on the same local calendar day; through
        // dateOf, a live one always counts as today.
        dayMillis(dateOf(it)) == dayMillis(date)
    }

    //  upcoming days that have livestreams, one entry per day label
    private fun selectDays(livestreams: List<LivestreamData>) =
        dayMillis(Date()).let { now ->
            livestreams.asSequence().mapNotNull { livestream ->
                startDateOf(livestream)
            }.distinct().filter {
                // now is already truncated to midnight, so streams earlier today still pass.
                isUpcoming(now, it)
            }.map {
                toCalendarDay(it)
            }.distinctBy {
                // Keeps the first date for each title such as "Mar 5". Several streams at
                // different times on one day therefore yield one entry, whose date is the first
                // stream's start time.
                dayLabel(it)
            }.toList()
        }

    private fun startDateOf(livestream: LivestreamData) = dateOf(livestream)

    private fun isUpcoming(now: Long, it: Date) = dayMillis(it) >= now

    private fun toCalendarDay(it: Date): CalendarDayData {
        // For "Mar 5, Thu" the split gives title "Mar 5" and desc " Thu", with the leading space
        // kept.
        val words = dayFormat.format(it).split(",")
        return CalendarDayData(
            title = words.first(), desc = words.last(), date = it
        )
    }

    private fun dayLabel(it: CalendarDayData) = it.title

    private fun wrapDayPicker(calendarDays: List<CalendarDayData>) =
        if (calendarDays.size == 1) {
            //  a single day gets an empty day picker
            listOf(CalendarItemsData(listOf(), section))
        } else {
            listOf(
                CalendarItemsData(calendarDays, section)
            )
        }

    /**
     * Live livestreams are placed on the current day whatever their start date; others use
     * startDateValue, which may be null.
     */
    private fun dateOf(livestream: LivestreamData) =
        if (livestream.isLiveValue) Date() else livestream.startDateValue

    /**
     * Truncates to local midnight and subtracts baseMillis, so two times on the same local day
     * give equal values and later days give larger ones; null gives -1.
     */
    private fun dayMillis(date: Date?): Long {
        if (date == null) return -1
        return Calendar.getInstance().run {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            timeInMillis - baseMillis
        }
    }

    /**
     * Orders by date only; titles and flags are ignored.
     */
    private class CalendarDayComparator : Comparator<CalendarDayData> {
        override fun compare(o1: CalendarDayData, o2: CalendarDayData): Int =
            compareValues(o1.date, o2.date)
    }

}
