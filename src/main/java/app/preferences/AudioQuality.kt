/*
 * Maps each audio quality to the string it is saved under, for reading and writing.
 */
package app.preferences

enum class AudioQuality(val storageValue:String) {
    Standard("Standard"),
    HiRes("HiFi"),
    ;

    fun toValue() = storageValue
}
