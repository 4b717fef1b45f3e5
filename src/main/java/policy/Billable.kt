package policy

interface Billable {
    val isBillable: Boolean
}
