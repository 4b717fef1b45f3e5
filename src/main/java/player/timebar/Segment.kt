package player.timebar

/**
 * Start and end are in milliseconds. Only the segment type can change afterwards.
 */
interface Segment
{
    /**
     * Returns the starting position of this segment.
     */
    fun getStartMs(): Long

    /**
     * Returns the end position of this segment.
     */
    fun getEndMs(): Long

    /**
     * Returns the type of this segment.
     */
    fun getSegmentType(): Int

    /**
     * Sets the segment type.
     *
     * @param type The segment type
     */
    fun setSegmentType(type: Int)
}
