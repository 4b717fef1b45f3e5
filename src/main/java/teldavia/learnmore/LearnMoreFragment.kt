/*
 * Shows one learn-more screen whose text and logo visibility come from a LearnMoreContentType in
 * the arguments, and sends its two buttons to an injected LearnMoreNavigator. createInstance
 * stores the mode and a flag in the argument bundle. onViewCreated reads them back through
 * bindContent and then records an onboarding view with the analytics tracker.
 */
package teldavia.learnmore

import android.os.Bundle
import android.view.View
import app.analytics4.AnalyticsTracker
import app.core.getParcelableCompat
import app.ui.binding.TeldaViaLearnMoreFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LearnMoreFragment :
    BindingFragment<TeldaViaLearnMoreFragmentBinding>(TeldaViaLearnMoreFragmentBinding::inflate) {
    @Inject
    lateinit var navigator: LearnMoreNavigator

    @Inject
    lateinit var viewModel: AnalyticsTracker

    private fun bindContent() {
        // When the bundle holds no mode, INFO is used, but requireArguments still throws if no
        // argument bundle was set at all.
        val mode =
            getParcelableCompat(
                requireArguments(),
                MODE_KEY,
                LearnMoreContentType::class.java
            ) ?: LearnMoreContentType.INFO
        val isSharedPlaylistPrevious = requireArguments().getBoolean(SHARED_PLAYLIST_PREVIOUS_KEY, false)
        with(binding) {
            // INVISIBLE rather than GONE keeps the logo group's space in the layout on the INFO
            // screen.
            logoViewsGroup.visibility =
                if (mode == LearnMoreContentType.INFO) View.INVISIBLE else View.VISIBLE
            titleText.setText(mode.titleResId)
            subtitleText.setText(mode.subtitleResId)
            okButton.setOnClickListener { navigator.dismiss() }
            availableShowsText.setOnClickListener { navigator.closeAndNotify(isSharedPlaylistPrevious) }
        }
    }

    override fun onDestroyBinding() = Unit

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
        viewModel.trackOnboardingView()
    }

    companion object {
        private const val MODE_KEY = "KEY_MODE"
        private const val SHARED_PLAYLIST_PREVIOUS_KEY = "IS_SHARED_PLAYLIST_PREVIOUS"

        @JvmStatic
        fun createInstance(
            mode: LearnMoreContentType,
            isSharedPlaylistPrevious: Boolean = false
        ): LearnMoreFragment {
            val fragment = LearnMoreFragment()
            fragment.arguments =
                Bundle().apply {
                    putParcelable(MODE_KEY, mode)
                    putBoolean(SHARED_PLAYLIST_PREVIOUS_KEY, isSharedPlaylistPrevious)
                }
            return fragment
        }
    }
}
