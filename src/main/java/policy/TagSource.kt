package policy

interface TagSource {
    val tags: List<String>
}
