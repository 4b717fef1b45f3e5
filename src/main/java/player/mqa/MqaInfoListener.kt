package player.mqa

/**
 * Receives one MqaInfo for each quality report from the audio processor.
 */
interface MqaInfoListener {
    fun onInfo(info: MqaInfo)
}
