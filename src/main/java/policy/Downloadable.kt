package policy

interface Downloadable {
    val isDownloadAllowed: Boolean
}
