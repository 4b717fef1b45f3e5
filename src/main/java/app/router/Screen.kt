package app.router

interface Screen {
    /**
     * Defaults to the class name, so instances of one class share a key.
     */
    fun getScreenKey(): String = javaClass.name
}
