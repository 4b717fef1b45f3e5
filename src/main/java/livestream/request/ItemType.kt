/*
 * Each constant carries the string sent as its query-parameter value.
 */
package livestream.request

enum class ItemType(val value: String) {
    SEL("sel"),
    PPV("ppv"),
    FREE_VIDEO("freeVideo"),
    AUDIO("audio")
}
