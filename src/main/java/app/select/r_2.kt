package app.select

/**
 * Outcome set for select processing; a when over it must cover all four constants.
 */
enum class r_2 {
    SUCCESSFUL,

    REREGISTER,

    CANCELLED,

    ALREADY_SELECTED
}
