package app.catalog

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * Simple XML reads the required url attribute at channel/item/media:content; parsing fails if it
 * is absent.
 */
@Root(name = "channel")
data class NugsTvModel(
    @Attribute(name = "url", required = true)
    @Path("channel/item/media:content")
    val url: String
)
