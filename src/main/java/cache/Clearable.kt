package cache

/** A store whose cached data can be dropped, so that the next read fetches it again. */
interface Clearable {
    fun clear()
}
