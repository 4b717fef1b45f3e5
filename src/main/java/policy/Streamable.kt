/*
 * Single-method interface reporting whether the implementer is streamable.
 */
package policy

interface Streamable {
    fun isStreamable(): Boolean
}
