/*
 * Four quality options, with no parceling or analytics mapping of their own.
 */
package billing.plan

enum class StreamingQuality {
    None,
    Standard,
    Lossless,
    NoneWithoutTrial;
}
