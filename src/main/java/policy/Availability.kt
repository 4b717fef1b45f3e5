package policy

interface Availability {
    val isAvailable: Boolean
    val isDownloadable: Boolean
}
