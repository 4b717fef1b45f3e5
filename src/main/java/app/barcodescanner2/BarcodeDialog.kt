/*
 * Shows a full-screen, undimmed dialog where a barcode can be typed by hand. The barcode is
 * returned to the parent fragment manager as a fragment result. onCreateDialog inflates the
 * binding and wires the text watcher and both buttons. Submitting reads the text, posts it under
 * MANUAL_INPUT_REQUEST_KEY with BARCODE_RESULT_KEY, then dismisses. The binding lives from
 * onCreateDialog until onDestroyView clears it.
 */
package app.barcodescanner2

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import app.ui.binding.BarcodeDialogBinding
import timber.log.Timber

class BarcodeDialog : DialogFragment() {
    private var binding: BarcodeDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = BarcodeDialogBinding.inflate(layoutInflater).apply {
            btnSubmit.setOnClickListener { view -> onSubmitClicked(this, view) }
            editTextBarcode.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Submit is enabled only while the text has a non-whitespace character, so
                    // typing "   " leaves it disabled.
                    binding!!.btnSubmit.isEnabled = !s.isNullOrBlank()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

            btnCancel.setOnClickListener { view -> onCancelClicked(view) }
        }

        return AlertDialog.Builder(requireActivity()).setView(binding!!.root).create().apply {
            // A transparent window background and zero dim leave the inflated layout as the only
            // visible surface, without darkening the screen behind.
            window?.run { setBackgroundDrawableResource(android.R.color.transparent); setDimAmount(0.0f) }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // commit() throws IllegalStateException once the manager has saved its state; that
            // case is logged and the dialog is simply not shown.
            manager.beginTransaction().add(this, tag).commit()
        } catch (e: IllegalStateException) {
            Timber.e(e, "Failed to show barcode dialog")
        }
    }

    private fun onCancelClicked(view: android.view.View) {
        dismiss()
    }

    private fun onSubmitClicked(binding: BarcodeDialogBinding, view: android.view.View) {
        // The text is passed on untrimmed, so typing " 123 " delivers the spaces as well.
        val barcode = binding.editTextBarcode.text.toString()

        if (barcode.isEmpty()) return

        sendResult(barcode)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, once the dialog window exists, to stretch it over the whole
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun sendResult(result: String) {
        setFragmentResult(MANUAL_INPUT_REQUEST_KEY, bundleOf(BARCODE_RESULT_KEY to result))
    }

    companion object Factory {
        const val MANUAL_INPUT_REQUEST_KEY = "REQUEST_KEY_MANUAL_INPUT"
        const val BARCODE_RESULT_KEY = "KEY_BARCODE"

        fun create(): BarcodeDialog = BarcodeDialog()
    }
}
