/*
 * Builds a full-screen, undimmed alert dialog from a layout binding that is configured through an
 * arguments Bundle plus callback fields. The companion factories write the title, texts and button
 * labels into the Bundle under fixed keys, along with a ConfirmationType ordinal, and store the
 * confirm, negative and secondary callbacks on the new instance. In onCreateDialog the binding is
 * inflated first. bindText and bindButtons then read the Bundle back, and the stored type decides
 * which buttons are configured. Last, setupClickListeners wires those buttons to the stored
 * callbacks. The binding exists only from onCreateDialog until onDestroyView.
 */
package app.hilt.fragment

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.DialogConfirmationBinding
import app.util4.SpanTextHelper
import app.util4.setTextOrHide
import logging.Logger
import net.bravatec.multiband.R

class ConfirmationDialog : DialogFragment() {

    companion object {

        /**
         * Each key is written by one or more factories and read back in bindText or bindButtons. A
         * key that a factory leaves out reads back as null, as false for the boolean, or as 0 for
         * the type int.
         */
        private const val TITLE_KEY = "KEY_TITLE"
        private const val HEADER_TITLE_KEY = "KEY_HEADER_TITLE"
        private const val SPANNABLE_SUBTITLE_KEY = "KEY_SPANNABLE_SUBTITLE"
        private const val WEBLINK_TEXT_KEY = "KEY_WEBLINK_TEXT"
        private const val WEBLINK_URL_KEY = "KEY_WEBLINK_URL"

        private const val CONFIRM_TEXT_KEY = "KEY_CONFIRM_TEXT"
        private const val NEGATIVE_TEXT_KEY = "KEY_NEGATIVE_TEXT"
        private const val SECONDARY_TEXT_KEY = "KEY_SECONDARY_TEXT"
        private const val CANCEL_TEXT_KEY = "KEY_CANCEL_TEXT"
        private const val CANCEL_IS_VISIBLE_KEY = "KEY_CANCEL_IS_VISIBLE"
        private const val SUBTITLE_KEY = "KEY_SUBTITLE"
        private const val TYPE_KEY = "KEY_TYPE"
        private const val DESCRIPTION_KEY = "KEY_DESCRIPTION"

        // Factory methods
        @JvmStatic
        fun createConfirmation(
            title: String,
            subtitle: String?,
            confirmText: String,
            onConfirm: () -> Unit,
        ): ConfirmationDialog = createConfirmationWithCancel(
            title = title,
            subtitle = subtitle,
            confirmText = confirmText,
            onConfirm = onConfirm,
            cancelText = null,
        )

        /**
         * Always passes cancelIsVisible = true and no description. createConfirmation reaches
         * createFullConfirmation through here with cancelText null, so its cancel button shows the
         * default R.string.cancel label.
         */
        @JvmStatic
        fun createConfirmationWithCancel(
            title: String,
            subtitle: String?,
            confirmText: String,
            onConfirm: () -> Unit,
            cancelText: String?,
        ): ConfirmationDialog = createFullConfirmation(
            title = title,
            subtitle = subtitle,
            confirmText = confirmText,
            onConfirm = onConfirm,
            cancelText = cancelText,
            cancelIsVisible = true,
            description = null,
        )

        /**
         * Every CONFIRMATION-type dialog is built here. The texts go into the Bundle and onConfirm
         * goes into a field, where the confirm button's listener reads it.
         */
        @JvmStatic
        fun createFullConfirmation(
            title: String,
            subtitle: String?,
            description: String?,
            confirmText: String,
            onConfirm: () -> Unit,
            cancelText: String?,
            cancelIsVisible: Boolean = true,
        ): ConfirmationDialog = ConfirmationDialog().apply {
            val args = Bundle().apply {
                putString(TITLE_KEY, title)
                putString(SUBTITLE_KEY, subtitle)
                putString(DESCRIPTION_KEY, description)
                putString(CONFIRM_TEXT_KEY, confirmText)
                putString(CANCEL_TEXT_KEY, cancelText)
                putBoolean(CANCEL_IS_VISIBLE_KEY, cancelIsVisible)
                // The type is stored as an ordinal and decoded with ConfirmationType.entries.
                // Reordering the enum therefore changes what already-saved arguments mean.
                putInt(TYPE_KEY, ConfirmationType.CONFIRMATION.ordinal)
            }
            arguments = args
            this.onConfirm = onConfirm
        }

        /**
         * Builds a CONFIRMATION dialog with no subtitle, so the cancel button is visible with its
         * default label next to the confirm button.
         */
        fun createSimpleConfirmation(
            title: String,
            confirmText: String,
            onConfirm: () -> Unit,
        ): ConfirmationDialog = createConfirmation(
            title = title,
            subtitle = null,
            confirmText = confirmText,
            onConfirm = onConfirm,
        )
        
        /**
         * Although it shares the name, this overload builds an INFO dialog with the message as its
         * subtitle and no callback. The cancel button is hidden and the confirm button is labelled
         * with R.string.ok.
         */
        fun createSimpleConfirmation(title: String, message: String): ConfirmationDialog =
            createInfo(title = title, subtitle = message)

        /**
         * Delegates with no header title. Any argument left null is read back as null in bindText.
         */
        @JvmStatic
        fun createInfo(
            title: String? = null,
            subtitle: String? = null,
            onConfirm: (() -> Unit)? = null
        ): ConfirmationDialog = createInfoWithHeader(
            title = title,
            headerTitle = null,
            subtitle = subtitle,
            onConfirm = onConfirm
        )

        /**
         * Only this factory stores WEBLINK_TEXT_KEY, so only these dialogs get a weblink click
         * handler from bindButtons. No subtitle is stored.
         */
        @JvmStatic
        fun createWebLinkInfo(
            title: String? = null,
            headerTitle: String? = null,
            weblinkText: String,
            weblinkUrl: String?,
            onConfirm: (() -> Unit)? = null
        ): ConfirmationDialog = ConfirmationDialog().apply {
            val args = Bundle().apply {
                putString(TITLE_KEY, title)
                putString(HEADER_TITLE_KEY, headerTitle)
                putString(WEBLINK_TEXT_KEY, weblinkText)
                // Left out when null. getString then returns null, and openWebLink stops after
                // running the confirm action.
                if (weblinkUrl != null) {
                    putString(WEBLINK_URL_KEY, weblinkUrl)
                }
                putInt(TYPE_KEY, ConfirmationType.INFO.ordinal)
            }
            arguments = args
            this.onConfirm = onConfirm
        }

        /**
         * bindText shows headerTitle in tvHeaderSubtitle rather than in tvTitle.
         */
        @JvmStatic
        fun createInfoWithHeader(
            title: String? = null,
            headerTitle: String? = null,
            subtitle: String? = null,
            onConfirm: (() -> Unit)? = null
        ): ConfirmationDialog = ConfirmationDialog().apply {
            val args = Bundle().apply {
                putString(TITLE_KEY, title)
                putString(HEADER_TITLE_KEY, headerTitle)
                putString(SUBTITLE_KEY, subtitle)
                putInt(TYPE_KEY, ConfirmationType.INFO.ordinal)
            }
            arguments = args
            this.onConfirm = onConfirm
        }

        /**
         * Stores the span list but no plain subtitle, so tvSubtitle is filled only by the span
         * step in bindText.
         */
        @JvmStatic
        fun createSpannableInfo(
            title: String,
            spannableSubtitle: ArrayList<SpanText>,
            onConfirm: (() -> Unit)? = null
        ): ConfirmationDialog = ConfirmationDialog().apply {
            val args = Bundle().apply {
                putString(TITLE_KEY, title)
                putParcelableArrayList(SPANNABLE_SUBTITLE_KEY, spannableSubtitle)
                putInt(TYPE_KEY, ConfirmationType.INFO.ordinal)
            }
            arguments = args
            this.onConfirm = onConfirm
        }

        /**
         * The ACTION type configures the negative, secondary and confirm buttons from their texts.
         * The cancel button is hidden unless cancelIsVisible is set. No cancel label is stored, so
         * that button keeps the text from the layout.
         */
        @JvmStatic
        fun createAction(
            title: String? = null,
            subtitle: String?,
            confirmText: String?,
            onConfirm: (() -> Unit)? = null,
            negativeText: String? = null,
            onNegative: (() -> Unit)? = null,
            secondaryText: String? = null,
            onSecondary: (() -> Unit)? = null,
            cancelIsVisible: Boolean = false,
        ): ConfirmationDialog = ConfirmationDialog().apply {
            val args = Bundle().apply {
                putString(TITLE_KEY, title)
                putString(SUBTITLE_KEY, subtitle)
                putString(CONFIRM_TEXT_KEY, confirmText)
                putString(NEGATIVE_TEXT_KEY, negativeText)
                putString(SECONDARY_TEXT_KEY, secondaryText)
                putInt(TYPE_KEY, ConfirmationType.ACTION.ordinal)
                putBoolean(CANCEL_IS_VISIBLE_KEY, cancelIsVisible)
            }
            arguments = args
            this.onConfirm = onConfirm
            this.onNegative = onNegative
            this.onSecondary = onSecondary
        }
    }    private enum class ConfirmationType {
        /**
         * The ordinal of one of these entries is what TYPE_KEY holds.
         */
        CONFIRMATION,
        INFO,
        ACTION,
    }

    private var binding: DialogConfirmationBinding? = null
    /**
     * Throws NullPointerException if used before onCreateDialog assigns binding or after
     * onDestroyView clears it.
     */
    private val requireBinding: DialogConfirmationBinding get() = binding!!

    private var onNegative: (() -> Unit)? = null
    private var onSecondary: (() -> Unit)? = null
    private var onConfirm: (() -> Unit)? = null

    /**
     * Reads the text arguments and hands each one to its view. The header title goes to
     * tvHeaderSubtitle.
     */
    private fun bindText() = with(requireBinding) {
        val args = requireArguments()
        val title = args.getString(TITLE_KEY)
        val headerTitle = args.getString(HEADER_TITLE_KEY)
        val subtitle = args.getString(SUBTITLE_KEY)
        val spannableSubtitle = args.getParcelableArrayList<SpanText>(SPANNABLE_SUBTITLE_KEY)
        val description = args.getString(DESCRIPTION_KEY)
        
        tvTitle.setTextOrHide(title)
        tvSubtitle.setTextOrHide(subtitle)
        tvDescription.setTextOrHide(description)
        tvHeaderSubtitle.setTextOrHide(headerTitle)
        
        // Runs after the plain subtitle step, so the span text on tvSubtitle is applied last. Only
        // createSpannableInfo stores a span list.
        spannableSubtitle?.let { SpanTextHelper.setSpanText(it, tvSubtitle, this@ConfirmationDialog) }
    }

    private fun bindButtons() = with(requireBinding) {
        val args = requireArguments()
        val weblinkText = args.getString(WEBLINK_TEXT_KEY)
        val weblinkUrl = args.getString(WEBLINK_URL_KEY)
        val confirmText = args.getString(CONFIRM_TEXT_KEY)
        val negativeText = args.getString(NEGATIVE_TEXT_KEY)
        val secondaryText = args.getString(SECONDARY_TEXT_KEY)
        val cancelText = args.getString(CANCEL_TEXT_KEY)
        val cancelIsVisible = args.getBoolean(CANCEL_IS_VISIBLE_KEY)
        // A missing TYPE_KEY reads as 0, which is CONFIRMATION. An int outside the entries range
        // throws IndexOutOfBoundsException.
        val type = ConfirmationType.entries[args.getInt(TYPE_KEY)]

        when (type) {
            ConfirmationType.CONFIRMATION -> {
                btnCancel.isVisible = cancelIsVisible
                // A null cancelText, as stored by createConfirmation, falls back to
                // R.string.cancel.
                btnCancel.text = cancelText ?: getString(R.string.cancel)
                btnConfirm.setTextAndVisibility(confirmText)
            }

            ConfirmationType.INFO -> {
                // INFO ignores any stored confirm or cancel text. The cancel button is hidden and
                // the confirm label is always R.string.ok.
                btnCancel.isVisible = false
                btnConfirm.setTextAndVisibility(getString(R.string.ok))
            }

            // btnNegative and btnSecondary are configured only in this branch. The other types
            // leave them as inflated.
            ConfirmationType.ACTION -> {
                btnCancel.isVisible = cancelIsVisible
                btnNegative.setTextAndVisibility(negativeText)
                btnSecondary.setTextAndVisibility(secondaryText)
                btnConfirm.setTextAndVisibility(confirmText)
            }
        }
        // Runs for any type, but only createWebLinkInfo stores a weblink text. Otherwise
        // btnWeblink gets no listener or visibility change here.
        weblinkText?.let {
            textWeblink.text = it
            btnWeblink.setOnClickListener { openWebLink(weblinkUrl) }
            btnWeblink.isVisible = true
        }
    }

    /**
     * The confirm button invokes its callback before calling dismiss(), while the other buttons call dismiss()
     * first. openWebLink relies on this through callOnClick.
     */
    private fun setupClickListeners() = with(requireBinding) {
        btnNegative.setOnClickListener {
            dismiss()
            onNegative?.invoke()
        }
        btnSecondary.setOnClickListener {
            dismiss()
            onSecondary?.invoke()
        }
        btnConfirm.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
        btnCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Clicking confirm runs onConfirm and then dismiss(), so the confirm callback fires even when
     * url is null or the link cannot be opened.
     */
    private fun DialogConfirmationBinding.openWebLink(url: String?) {
        // Runs the confirm action before the link is opened from the parent fragment
        btnConfirm.callOnClick()
        if (url == null) return
        // The link is launched only when the dialog has a parent fragment. When it is added to an
        // activity's FragmentManager, nothing is launched.
        parentFragment?.let { parent ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                parent.startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                Logger.ErrorReporter.logWarning(exception, "ConfirmationDialog. Browse intent activity not found")
            }
        }
    }

    /**
     * binding must be assigned before the bind steps, which read it through requireBinding. The
     * listeners are attached once, here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogConfirmationBinding.inflate(layoutInflater)
        bindText()
        bindButtons()
        setupClickListeners()

        return AlertDialog.Builder(requireActivity())
            .setView(requireBinding.root)
            .create()
            .apply {
                // A transparent background and zero dim leave all visuals to the inflated layout.
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                window?.setDimAmount(0f)
            }
    }

    /**
     * Adds the dialog with a plain commit. If the commit throws IllegalStateException, as it does
     * after the host has saved its state, the error is logged and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction()
                .add(this, tag)
                .commit()
        } catch (e: IllegalStateException) {
            Logger.ErrorReporter.logError(e, "Failed to show confirmation dialog")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that any later requireBinding access fails at once.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // -1 is MATCH_PARENT for both width and height. It is applied after super.onStart, which
        // shows the dialog window.
        dialog?.window?.setLayout(-1, -1)
    }
}
