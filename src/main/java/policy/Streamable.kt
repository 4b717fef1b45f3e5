package policy

interface Streamable {
    val isStreamable: Boolean
}
