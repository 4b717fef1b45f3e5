/*
 * Holds a headset's name, its connection type, and whether it is selectable.
 */
package app.headset.optimization

data class Headset(
    val name: String,
    val type: HeadsetType,
    val isSelectable: Boolean
) {
    enum class HeadsetType {
        None,
        Wired,
        Bluetooth,
        BluetoothWithWiredOption
    }
}
