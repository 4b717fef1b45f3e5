package app.api2

import app.config5.ServerConfigProvider
import releases.ReleaseItem

private const val CATALOG_CONTAINER_PATH = "/api.aspx?method=catalog.container&containerID="

// Uses the configured server when the release asks for it, otherwise the default catalog host.
fun buildContainerUrl(
	release: ReleaseItem,
	config: ServerConfigProvider
): String {
	val baseUrl = when {
		release.usesConfiguredHost() -> config.baseUrl
		else -> "https://api.catalog.example"
	}

	// The id is appended as-is after containerID=; the path begins with a slash, so the base
	// should not end with one.
	return baseUrl + CATALOG_CONTAINER_PATH + release.containerId()
}
