package player.timebar

/**
 * The title is nullable and can be changed. The start position is read only.
 */
interface Chapter
{
    /**
     * Returns the starting position of this chapter.
     */
    fun getChapterStart(): Long

    /**
     * Returns the chapter title.
     */
    fun getTitle(): String?

    /**
     * Sets the chapter title.
     *
     * @param title The title of the chapter.
     */
    fun setTitle(title: String?)
}
