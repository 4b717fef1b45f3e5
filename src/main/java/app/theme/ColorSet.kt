/*
 * Names three Int colors: text, background and secondary text.
 */
package app.theme

interface ColorSet {
    val textColor: Int
    val bgColor: Int
    val secondaryTextColor: Int
}
