/*
 * Gives a component one read-only ColorSet.
 */
package app.theme

interface ColorProvider {
    val colors: ColorSet
}
