package app.theme

/** Implemented by components that accept a [ColorSet].
 */
interface ColorConsumer {
    /**
     * Takes all three colors together rather than one setter per color.
     */
    fun setColors(colors: ColorSet)
}
