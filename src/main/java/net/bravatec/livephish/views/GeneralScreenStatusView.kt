package net.bravatec.livephish.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.binding.OtherwiseScreenStatusLayoutBinding
import net.bravatec.multiband.R

/**
 * Shows one of a screen's status states (loading, empty data, no connection, server error) in
 * place of its content, or nothing once hidden.
 */
class GeneralScreenStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = OtherwiseScreenStatusLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /** Opens the downloads; shown in the no-connection state when offline mode has downloads. */
    val openDownloadsButton: DefaultButton
        get() = binding.openDownloads

    private var emptyAction: (() -> Unit)? = null

    init {
        binding.buttonEmptyAction.setOnClickListener { emptyAction?.invoke() }
        hide()
    }

    /** Sets what the action button of the empty-data and no-connection states does. */
    fun setEmptyActionListener(listener: () -> Unit) {
        emptyAction = listener
    }

    /** Shows the view with no state while the content loads. */
    fun showLoading() {
        showState()
    }

    fun showEmptyData(
        title: String,
        subtitle: String,
        showTitle: Boolean = true,
        showButton: Boolean = false,
        iconRes: Int? = null
    ) {
        with(binding) {
            emptyDataTitle.text = title
            emptyDataTitle.isVisible = showTitle
            emptyDataSubtitle.text = subtitle
            emptyDataIcon.isVisible = iconRes != null
            iconRes?.let { emptyDataIcon.setImageResource(it) }
            buttonEmptyAction.isVisible = showButton
            showState(emptyDataLayout.id)
        }
    }

    fun showNoResults() {
        showEmptyData(context.getString(R.string.no_results_found), "", showTitle = true)
    }

    /**
     * Without offline mode the note offers it; with offline mode but nothing downloaded it says
     * so; with both, the downloads button is offered instead.
     */
    fun showNoConnection(offlineModeEnabled: Boolean, hasDownloads: Boolean, showRetry: Boolean = false) {
        val note = when {
            !offlineModeEnabled -> context.getString(R.string.offline_view_download_non_subscriber)
            !hasDownloads -> context.getString(R.string.offline_view_download_subscriber)
            else -> null
        }
        with(binding) {
            downloadDescription.text = note
            downloadDescription.isVisible = note != null
            openDownloads.isVisible = offlineModeEnabled && hasDownloads
            buttonEmptyAction.isVisible = showRetry
            showState(noInternetLayout.id)
        }
    }

    fun showServerError() {
        binding.buttonEmptyAction.isVisible = false
        showState(binding.unexpectedErrorLayout.id)
    }

    fun hide() {
        showState()
        isVisible = false
    }

    // Shows the view with only the group of the given id (none for 0) visible.
    private fun showState(groupId: Int = 0) {
        with(binding) {
            if (groupId != emptyDataLayout.id && groupId != noInternetLayout.id) {
                buttonEmptyAction.isVisible = false
            }
            emptyDataLayout.isVisible = groupId == emptyDataLayout.id
            noInternetLayout.isVisible = groupId == noInternetLayout.id
            unexpectedErrorLayout.isVisible = groupId == unexpectedErrorLayout.id
        }
        isVisible = true
    }
}
