package policy

interface Restrictable {
    val isRestricted: Boolean
}
