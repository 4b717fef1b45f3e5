/*
 * Two container kinds, show and album, each carrying a lowercase string value.
 */
package app.catalog

enum class ContainerType(val value: String) {
    SHOW("show"),
    ALBUM("album");
}
