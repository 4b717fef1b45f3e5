/*
 * Shows a screen inside a full-height bottom sheet dialog with its own child navigation stack.
 * newInstance stores the screen and a ModalConfig in the arguments. onCreate forwards the screen
 * to the modal router, and onResume attaches a navigator that places fragments in modalContainer.
 * When the dialog is shown, the sheet is expanded using the config's offset. The back key and the
 * pop command both dismiss the sheet once only one screen is left; otherwise they step back within
 * the sheet. The navigator is attached only between onResume and onPause.
 */
package app.ui.sheet

import dagger.hilt.android.AndroidEntryPoint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.bundle.BundleFactory
import app.navigation.BaseFragmentScreen
import app.navigation3.AppRouter
import app.router.Command
import app.router.NavigationPop
import app.ui.binding.ModalFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import app.navigation.fragment.FragmentNavigator
import net.bravatec.multiband.R
import ui.holder.NullableViewHolderProvider
import ui.holder.ViewHolderProvider

@AndroidEntryPoint
class ModalSheetFragment : HiltBottomSheetFragment(), NullableViewHolderProvider, ViewHolderProvider {

    companion object {
        private const val SCREEN_KEY = "screenKey"
        private const val CONFIG_KEY = "configKey"

        /**
         * onCreate reads the screen back with getSerializable and applyBottomSheetConfig reads the
         * config with getParcelable, both under these keys.
         */
        @JvmStatic
        fun newInstance(
            screen: BaseFragmentScreen<*>,
            config: ModalConfig = ModalConfig.default,
        ): ModalSheetFragment {
            val fragment = ModalSheetFragment()
            fragment.arguments = BundleFactory.bundleOf(
                SCREEN_KEY to screen,
                CONFIG_KEY to config,
            )
            return fragment
        }

        /**
         * Runs once the dialog is shown, when the sheet's container view can be found.
         */
        private fun onDialogShow(fragment: ModalSheetFragment, dialog: BottomSheetDialog, dialogInterface: DialogInterface) {
            fragment.applyBottomSheetConfig(dialog)
        }

        /**
         * Handles the back key for the whole dialog, so it never reaches the default dialog cancel
         * handling.
         */
        private fun onDialogKey(
            fragment: ModalSheetFragment,
            dialog: BottomSheetDialog,
            dialogInterface: DialogInterface,
            keyCode: Int,
            event: KeyEvent,
        ): Boolean {
            // Only the key-up event acts, so one press triggers one step back or one dismiss.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // With one screen left, stepping back would leave the sheet empty, so the dialog
                // is closed instead.
                if (fragment.sheetNavigator.hasSingleEntry()) {
                    dialog.dismiss()
                } else {
                    fragment.modalNavigator.currentRoute.back()
                }
            }
            // Every back event is reported as handled, including ACTION_DOWN, so the dialog's own
            // back handling is skipped.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    @Inject
    lateinit var modalNavigator: ModalNavigator

    private var binding: ModalFragmentBinding? = null

    /**
     * Lazy because requireActivity throws before the fragment is attached; it is first read in
     * onResume or in the key handler.
     */
    private val sheetNavigator: ModalSheetNavigator by lazy { createSheetNavigator(this) }

    private fun createSheetNavigator(fragment: ModalSheetFragment): ModalSheetNavigator {
        val activity = requireActivity()
        val childFragmentManager = childFragmentManager
        return ModalSheetNavigator(fragment, activity, childFragmentManager)
    }

    /**
     * Places screens in R.id.modalContainer using the child fragment manager, so the sheet keeps
     * its own back stack.
     */
    private class ModalSheetNavigator(
        private val fragment: ModalSheetFragment,
        activity: FragmentActivity,
        fragmentManager: FragmentManager
    ) : FragmentNavigator(
        activity,
        R.id.modalContainer,
        fragmentManager
    ) {
        // Going back from the last screen in the sheet closes the sheet itself.
        override fun executeCommand(command: Command) {
            if (command is NavigationPop) {
                if (backStack().size > 1) {
                    super.executeCommand(command)
                } else {
                    fragment.dismiss()
                }
            } else {
                super.executeCommand(command)
            }
        }

        /**
         * The back-key handler uses this to choose between dismissing the dialog and going back
         * within the sheet.
         */
        fun hasSingleEntry(): Boolean {
            return backStack().size == 1
        }
    }

    /**
     * Returns without changes if the sheet container or the config argument is missing.
     */
    private fun applyBottomSheetConfig(dialog: BottomSheetDialog) {
        val view =
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val config = requireArguments().getParcelable<ModalConfig>(CONFIG_KEY) ?: return
        val behavior = BottomSheetBehavior.from(view)
        // Turning off fit-to-contents lets the sheet expand to the parent height minus
        // expandedOffset instead of to its content height.
        behavior.setFitToContents(false)
        behavior.setExpandedOffset(config.expandedOffset)
        // Skipping the collapsed state means dragging down from expanded hides the sheet rather
        // than stopping halfway.
        behavior.setSkipCollapsed(true)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        val layoutParams = view.layoutParams
        // Makes the sheet container fill the parent, so the expanded offset alone sets how much
        // space stays free above it.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the bottom-sheet base class creating a BottomSheetDialog; the
        // listeners below need that type.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val fragment = this
        dialog.setOnShowListener { dialogInterface ->
            onDialogShow(fragment, dialog, dialogInterface)
        }
        dialog.setOnKeyListener { dialogInterface, keyCode, event ->
            onDialogKey(fragment, dialog, dialogInterface, keyCode, event)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL; only the theme is replaced.
        setStyle(0, R.style.BottomSheetDialogTheme)
        // If the argument is missing or is not a BaseFragmentScreen, onCreate returns early and no
        // screen is forwarded.
        val screen = arguments
            ?.getSerializable(SCREEN_KEY)
            ?.let {
                it as? BaseFragmentScreen<*>
            } ?: return
        // The screen is forwarded only on first creation, so a recreated fragment does not push it
        // a second time.
        if (savedInstanceState == null) {
            modalNavigator.currentRoute.forward(screen)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ModalFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held after the view is gone.
        binding = null
    }

    /**
     * Pairs with push in onResume, so the sheet's navigator is attached only while the fragment is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        modalNavigator.pop()
    }

    override fun onResume() {
        super.onResume()
        modalNavigator.push(sheetNavigator)
    }

    /**
     * Both holders read the router again on every access, so they always follow the router
     * currently stored under the modal key.
     */
    override val holder: AppRouter
        get() {
            return modalNavigator.currentRoute
        }

    override val holder2: AppRouter
        get() {
            return modalNavigator.currentRoute
        }
}
