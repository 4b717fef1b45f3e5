/*
 * Shows headsets as RecyclerView rows, each with a name, an icon chosen by headset type, and a
 * check mark when its name equals the selected name. The icon is tinted primary when the scanner's
 * current device has the same name, otherwise tertiary. The scanner is queried again each time a
 * row binds. setDevices, setSelectedDeviceName and refresh all rebind every row through
 * notifyDataSetChanged. Matching is by name only, so headsets sharing a name are all marked
 * together. Clicks reach the callback only for selectable headsets.
 */
package ui.playback

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.headset.optimization.Headset
import logging.Logger
import net.bravatec.multiband.R
import playback.remote.DeviceScanner

class SonyHeadphonesAdapter(
    private val deviceProvider: DeviceScanner,
    private val onItemClick: (Headset) -> Unit
) : RecyclerView.Adapter<SonyHeadphonesAdapter.HeadphonesViewHolder>() {

    /**
     * Views are looked up once per holder, and both tint colours are resolved from that holder's
     * context, so binding needs no lookups.
     */
    class HeadphonesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.ivType)!!
        val nameView: TextView = itemView.findViewById(R.id.tvName)!!
        val checkView: View = itemView.findViewById(R.id.ivCheck)!!
        val primaryColor = ContextCompat.getColor(itemView.context, R.color.text_icons_primary)
        val tertiaryColor = ContextCompat.getColor(itemView.context, R.color.text_icons_tertiary)
    }

    /**
     * The adapter keeps its own list, so later changes to the list passed to setDevices do not
     * show until it is called again.
     */
    private val devices = arrayListOf<Headset>()
    /**
     * Stays null until setSelectedDeviceName is first called, so until then only a headset named
     * null could show the check mark.
     */
    private var selectedDeviceName: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadphonesViewHolder =
        HeadphonesViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_headphones_settings, parent, false)
        )

    override fun getItemCount(): Int = devices.size

    override fun onBindViewHolder(holder: HeadphonesViewHolder, position: Int) =
        bindItem(devices[position], holder)

    @SuppressLint("NotifyDataSetChanged")
    fun setDevices(list: List<Headset>) {
        devices.clear()
        devices += list
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedDeviceName(deviceName: String) {
        selectedDeviceName = deviceName
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row, so a changed connection state shows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refresh() = notifyDataSetChanged()

    private fun bindItem(headset: Headset, holder: HeadphonesViewHolder) = with(holder) {
        nameView.text = headset.name
        iconView.setImageResource(
            when (headset.type) {
                Headset.HeadsetType.Bluetooth -> R.drawable.ic_bluetooth
                // Any type other than the two Bluetooth ones falls through to the wired icon.
                Headset.HeadsetType.BluetoothWithWiredOption -> R.drawable.ic_wired_bluetooth
                else -> R.drawable.ic_wired
            }
        )
        // SRC_IN replaces the icon's colour with the chosen tint while keeping its shape.
        iconView.setColorFilter(
            if (isConnected(headset)) primaryColor else tertiaryColor,
            PorterDuff.Mode.SRC_IN
        )
        checkView.isVisible = isSelected(headset)
        // The listener is set again on every bind, so a recycled row never keeps the previous
        // headset. Rows that are not selectable still get a listener, but it does nothing.
        itemView.setOnClickListener { if (headset.isSelectable) onItemClick.invoke(headset) }
    }

    /**
     * A SecurityException from the scanner is reported and the row is drawn as not connected,
     * instead of failing the bind.
     */
    private fun isConnected(headset: Headset): Boolean = try {
        deviceProvider.getDevice()?.name == headset.name
    } catch (e: SecurityException) {
        Logger.ErrorReporter.report(e, "No permission for BLUETOOTH_CONNECT")
        false
    }

    private fun isSelected(headset: Headset): Boolean =
        headset.name == selectedDeviceName
}
