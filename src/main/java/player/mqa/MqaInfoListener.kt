/*
 * Callback that receives each MqaInfo built from processor reports.
 */
package player.mqa

fun interface MqaInfoListener {
    fun onInfo(info: MqaInfo)
}
