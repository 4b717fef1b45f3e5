/*
 * Shows a full-screen dialog with a transparent, undimmed window. It displays one track's image,
 * title, artist and venue/date, then has an injected PopupMenuManager draw the menu items into the
 * content layout. Parameters and items travel in the arguments bundle and are read lazily on first
 * use. A selected item is forwarded to the parent fragment if it implements QueueListener. A
 * presenter dismiss or a tap on the root closes the dialog. onCreateDialog must create the binding
 * before onStart posts the delayed submission.
 */
package playback.queue.menu

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import app.artist.page.PlaceholderCycler
import app.core.getParcelableArrayCompat
import app.core.getParcelableCompat
import logging.Logger
import app.menu.MenuAction
import app.menu.PopupItem
import app.menu.PopupMenuManager
import app.playback.queue.QueueListener
import app.ui.binding.QueueFullscreenMenuDialogBinding
import app.util4.loadImage
import javax.inject.Inject

@AndroidEntryPoint
class QueueFullScreenMenuDialog : DialogFragment() {
    /**
     * createFromParcel reads the four strings in exactly the order writeToParcel writes them, so
     * both must change together.
     */
    data class DialogParams(
        val title : String,
        val artist : String,
        val venueDate : String,
        val imageUrl : String,
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out : Parcel, flags : Int) {
            out.writeString(title)
            out.writeString(artist)
            out.writeString(venueDate)
            out.writeString(imageUrl)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DialogParams> {
                override fun newArray(size : Int) = arrayOfNulls<DialogParams?>(size)

                // The `!!` throws if any string was written as null.
                override fun createFromParcel(parcel : Parcel) = DialogParams(
                    title = parcel.readString()!!,
                    artist = parcel.readString()!!,
                    venueDate = parcel.readString()!!,
                    imageUrl = parcel.readString()!!
                )
            }
        }
    }
    companion object {
        /**
         * Delay before the menu items are submitted to the presenter
         */
        private const val ANIMATION_DELAY = 300L
        
        private const val KEY_DIALOG_PARAMS = "dialog_params"
        private const val KEY_MENU_ITEMS = "menu_items"
        
        /**
         * Keeping the data in arguments lets the fragment rebuild it after recreation. The list is
         * turned into an array because the bundle stores a Parcelable array.
         */
        @JvmStatic
        fun newInstance(
            params : DialogParams,
            menuItems : List<PopupItem>
        ) = QueueFullScreenMenuDialog().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_DIALOG_PARAMS, params)
                putParcelableArray(KEY_MENU_ITEMS, menuItems.toTypedArray())
            }
        }
    }
    
    private var binding : QueueFullscreenMenuDialogBinding? = null
    /**
     * A missing key yields an empty list, and elements that are not PopupItem are dropped.
     */
    private val menuItems by lazy {
        getParcelableArrayCompat(requireArguments(), KEY_MENU_ITEMS, PopupItem::class.java)
            ?.toList()
            ?.mapNotNull { it as? PopupItem }
            ?: emptyList()
    }
    /**
     * Being lazy, a missing entry first throws when onCreateDialog reads the image URL.
     */
    private val params by lazy {
        getParcelableCompat(requireArguments(), KEY_DIALOG_PARAMS, DialogParams::class.java)
            ?: throw IllegalArgumentException("Missing necessary dialog params")
    }
    /**
     * The listener is looked up at selection time, so a selection after onDetach is silently
     * dropped.
     */
    private val presenterListener = object : PopupMenuManager.OnItemSelectedListener {
        override fun onItemSelected(action : MenuAction) {
            listener?.onItemSelected(action)
        }
    }
    @Inject
    lateinit var presenter : PopupMenuManager
    private var listener : QueueListener? = null

    override fun onCreateDialog(savedInstanceState : Bundle?) : Dialog {

        binding = QueueFullscreenMenuDialogBinding.inflate(layoutInflater)
        // The presenter is configured here, before onStart can call presenter.show.
        presenter.alignStart()
        presenter.setListener(presenterListener)
        // When the popup is dismissed, this dialog is dismissed too.
        presenter.setOnDismissListener(::onPresenterEvent)
        
        
        binding!!.root.setOnClickListener(::onRootClick)
        binding!!.trackImage.loadImage(params.imageUrl, PlaceholderCycler.ImageOptionsDefaults.placeholder())
        binding!!.title.text = params.title
        binding!!.artist.text = params.artist
        binding!!.venueDate.text = params.venueDate
        
        
        val dialog = AlertDialog.Builder(requireActivity())
            .setView(binding!!.root) // Use root view from binding
            .create()
        
        // Transparent window background without dimming
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent) // Transparent background
            setDimAmount(0f) // No dimming behind the dialog
        }
        
        return dialog
    }

    //region Show
    override fun show(manager : FragmentManager, tag : String?) {
        // An IllegalStateException is logged rather than crashing, for example when committing
        // after the state has been saved.
        try {
            manager.beginTransaction().add(this, tag).commit()
        } catch (e : IllegalStateException){
            Logger.report(e, "Failed to show dialog")
        }
    }
    //endregion
    
    //region LifeCycle Callbacks
    override fun onAttach(context : Context) {
        super.onAttach(context)
        // Only a parent fragment is checked; a hosting activity implementing QueueListener is
        // never used.
        if (parentFragment is QueueListener) listener = parentFragment as? QueueListener
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // The view binding is released here, which is why submitMenuItems checks it for null.
        binding = null
    }
    
    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    
    override fun onStart() {
        super.onStart()
        // Set dialog to be full screen
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        
        // Submit the menu items after a short delay
        binding!!.root.postDelayed({
                                       // Initial population of menu items
                                       submitMenuItems()
                                   }, ANIMATION_DELAY)
    }
    //endregion
    
    private fun onPresenterEvent(event : PopupMenu){
        dismiss()
    }
    
    //region Actions, Callbacks
    
    private fun onRootClick(view : View?) {
        dismiss()
    }
    //endregion
    
    
    // Function to populate the menu items
    private fun submitMenuItems() {
        // The view may already be destroyed when the delayed call runs
        val contentLayout = binding?.contentLayout ?: return
        // Submit menu items using the presenter
        presenter.show(contentLayout, menuItems)
        
    }
    
}
