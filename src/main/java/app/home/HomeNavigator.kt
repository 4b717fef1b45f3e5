/*
 * Declares the navigation actions the home screen can trigger, from opening shelves, deep links,
 * livestreams and promo banners to follow prompts and subscription offers. Callers depend on this
 * interface, and HomeModule binds it to DefaultHomeNavigator once per fragment scope.
 */
package app.home

import app.analytics5.AnalyticsEvents2.TelbeTraEvent.FollowFlowType
import app.home.section2.DeeplinkHeaderData
import app.home.section2.HeaderData
import app.home.section2.LiveAudioStreamData
import app.home.section2.PromoBannerData.PromoBannerActionData
import app.livestream.LivestreamData
import policy.HomeSections.Section

interface HomeNavigator {
    fun onInfoRequested()

    fun openCalendar()

    fun openSection(id: String, section: Section)

    fun reportRootReady()

    fun openDeepLink(deeplink: DeeplinkHeaderData)

    fun openCalendarShow(livestream: LivestreamData)

    fun openLiveAudioStream(stream: LiveAudioStreamData)

    fun openSectionList(title: String, subtitle: String, section: Section)

    fun onFollowArtistsClicked()

    fun onRefresh()

    fun onItemClicked(item: PromoBannerActionData)

    fun openFollowPrompt(flowType: FollowFlowType)

    fun onFreeTrialBannerRequested()

    fun onSectionOpened(header: HeaderData)
}
