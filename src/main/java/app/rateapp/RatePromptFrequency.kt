package app.rateapp

/** Weight added per event; the prompt can show once the accumulated weight reaches [ALWAYS]'s value. */
enum class RatePromptFrequency(val value: Int) {
    /**
     * Each EVERYn weight is 1000 / n rounded. For example, EVERY3 reaches 1002 on its third event.
     */
    ALWAYS(1000),

    EVERY2(500),

    EVERY3(334),

    EVERY4(250),

    EVERY5(200),

    EVERY6(167),

    EVERY8(125),

    EVERY10(100),

    EVERY20(50),

    EVERY50(20),

    EVERY100(10),

    EVERY200(5),

    EVERY500(2),

    EVERY1000(1),

    /** Adds no weight; only re-checks whether the prompt can show. */
    JUST_CHECKING(0)
}
