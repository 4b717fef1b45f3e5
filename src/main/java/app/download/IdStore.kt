package app.download

/**
 * Loads and saves a stored id.
 */
interface IdStore {
    /**
     * Contract only; what an absent id yields is left to implementations.
     */
    fun loadId(): String
    fun saveId(id: String)
}
