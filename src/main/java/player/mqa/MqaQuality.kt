/*
 * Declaration order matters, because MqaInfo.create maps integer codes to these constants by
 * ordinal.
 */
package player.mqa

enum class MqaQuality {
    Off,
    Valid,
    Authored,
    Test
}
