/*
 * Shows a promo dialog offering to close or to view subscription plans, at most once per banner
 * id. createIfNotShown checks the set of shown ids in BannerPreferences and returns a new dialog
 * only for an id not yet recorded. In onCreateDialog, the binding's buttons log an analytics
 * action and dismiss; view plans also notifies the injected SubscriptionUpgradeNotifier. The
 * binding exists from onCreateDialog until onDestroyView.
 */
package app.hilt.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.FreeAudioSubscribeEvent.SubscribePopupAction
import app.analytics5.AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen
import app.preferences.BannerPreferences
import app.ui.binding.DialogBrimeRexPromoBinding
import billing2.SubscriptionUpgradeNotifier
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger

@AndroidEntryPoint
class FreeLiveAudioPromoDialog : HiltBaseFragment() {

    companion object {

        /**
         * The title is used only as the banner id and is recorded as shown when the dialog is
         * created, before show is called. For example, with stored {"a"}, title "b" stores
         * {"a","b"} and returns a dialog, while title "a" returns null.
         */
        @JvmStatic
        fun createIfNotShown(
            title: String,
            settings: BannerPreferences
        ): FreeLiveAudioPromoDialog? {
            // Copied into a mutable set, which is then written back through the property setter
            // instead of being changed in place.
            val bannerIds = settings.shownLiveStreamBannerIds
                .toMutableSet()

            return if (!bannerIds.contains(title)) {
                bannerIds.add(title)
                settings.shownLiveStreamBannerIds = bannerIds
                FreeLiveAudioPromoDialog()
            } else {
                null
            }
        }
    }

    /**
     * Injected by Hilt when the fragment attaches. It is read only inside the click listeners.
     */
    @Inject
    lateinit var navigator: SubscriptionUpgradeNotifier

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    private var binding: DialogBrimeRexPromoBinding? = null
    /**
     * Throws NullPointerException before onCreateDialog assigns binding or after onDestroyView
     * clears it.
     */
    private val requireBinding: DialogBrimeRexPromoBinding 
        get() = binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogBrimeRexPromoBinding.inflate(layoutInflater).apply {
            // Setup click listeners
            btnClose.setOnClickListener {
                analyticsTracker.trackActionTaken(SubscribePopupAction.Closed)
                dismiss()
            }
            // Analytics and dismiss() run first, and the subscription navigator is notified last.
            btnViewPlans.setOnClickListener {
                analyticsTracker.trackActionTaken(SubscribePopupAction.ViewPlansButtonTapped)
                dismiss()
                navigator.notifyEvent(SubscriptionPreviousScreen.FreeLiveAudioSubscribePopup)
            }
        }

        // Half dim and a full-size window are set while building, and the transparent background
        // leaves the visuals to the layout.
        return AlertDialog.Builder(requireActivity())
            .setView(requireBinding.root)
            .create()
            .apply {
                window?.apply {
                    setBackgroundDrawableResource(android.R.color.transparent)
                    setDimAmount(0.5f)
                    setLayout(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
    }

    /**
     * Uses a plain commit. An IllegalStateException, as after the host has saved its state, is
     * logged and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction()
                .add(this, tag)
                .commit()
        } catch (e: IllegalStateException) {
            Logger.ErrorReporter.logError(e, "Failed to show LAS promo dialog")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a stale binding is not used after the view is gone.
        binding = null
    }
}
