package app.text

/**
 * Every value is a compile-time Char constant, so its value is inlined at each use site.
 */
public object Typography {
    public const val leftSingleQuote: Char = '\u2018'
    /**
     * This is also the Unicode character recommended for the apostrophe.
     */
    public const val rightSingleQuote: Char = '\u2019'
    public const val leftDoubleQuote: Char = '\u201C'
    public const val rightDoubleQuote: Char = '\u201D'
    /**
     * Low-9 quotation marks open quotations in some languages, paired with the high quotes.
     */
    public const val lowSingleQuote: Char = '\u201A'
    public const val doubleLowQuote: Char = '\u201E'
    public const val dagger: Char = '\u2020'

    public const val doubleDagger: Char = '\u2021'

    public const val bullet: Char = '\u2022'

    public const val ellipsis: Char = '\u2026'

    public const val prime: Char = '\u2032'

    public const val doublePrime: Char = '\u2033'

    public const val euro: Char = '\u20AC'  //  &euro; symbol
    public const val trademark: Char = '\u2122' // &trade; symbol
    public const val almostEqual: Char = '\u2248' // &asymp; symbol, \approx sign
    public const val notEqual: Char = '\u2260' // &ne;  symbol
    public const val lessOrEqual: Char = '\u2264' // &le;  symbol
    public const val greaterOrEqual: Char = '\u2265' // &ge;  symbol
    /**
     * SinceKotlin limits use to callers whose API version is at least 1.6.
     */
    @SinceKotlin("1.6")
    public const val leftGuillemet: Char = '\u00AB' // &laquo;  symbol
    @SinceKotlin("1.6")
    public const val rightGuillemet: Char = '\u00BB' // &raquo;  symbol

    public const val quote: Char = '"' // regular " symbol

    /**
     * In Kotlin string templates '$' starts an interpolation, so this constant avoids escaping it.
     */
    public const val dollar: Char = '$' // regular $ symbol

    public const val amp: Char = '&' // regular & symbol

    public const val less: Char = '<' // regular < symbol

    public const val greater: Char = '>' // regular > symbol

    public const val nbsp: Char = '\u00A0' // non-breakable space

    public const val times: Char = '\u00D7' // multiplication sign

    public const val cent: Char = '\u00A2'  //  &cent; symbol
    public const val pound: Char = '\u00A3'  //  &pound; symbol
    public const val section: Char = '\u00A7'  //  &sect; symbol
    public const val copyright: Char = '\u00A9'  //  &copy; symbol
    /**
     * Holds the same character as leftGuillemet, so both constants compare equal.
     */
    @Deprecated("This constant has a typo in the name. Use leftGuillemet instead.", ReplaceWith("Typography.leftGuillemet"))
    public const val leftGuillemotLegacy: Char = '\u00AB'  //  &laquo; symbol
    public const val registered: Char = '\u00AE'  //  &reg; symbol
    public const val degree: Char = '\u00B0'  //  &deg; symbol
    public const val plusMinus: Char = '\u00B1'  //  &plusmn; symbol
    public const val pilcrow: Char = '\u00B6'  //  &para; symbol
    public const val middleDot: Char = '\u00B7'  //  &middot; symbol
    public const val half: Char = '\u00BD'  //  &frac12; symbol
    public const val enDash: Char = '\u2013'
    public const val emDash: Char = '\u2014'
    /**
     * Same character as rightGuillemet.
     */
    @Deprecated("This constant has a typo in the name. Use rightGuillemet instead.", ReplaceWith("Typography.rightGuillemet"))
    public const val rightGuillemotLegacy: Char = '\u00BB'  //  &raquo; symbol
}
