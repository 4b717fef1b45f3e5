package query

/**
 * The screen density bucket that image requests ask for: [qualifier] is the image API's scale
 * ("2x"), [decimalQualifier] the same bucket as a decimal ("2.0"), as the user agent carries it.
 */
enum class ArtistQuery(val qualifier: String, val decimalQualifier: String) {
    X1("1x", "1.0"),
    X2("2x", "2.0"),
    X3("3x", "3.0"),
    X4("4x", "4.0"),
}
