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
    // Simple XML matches the constructor parameter to an annotated field of the same path.
    @field:Attribute(name = "url", required = true)
    @field:Path("channel/item/media:content")
    @Attribute(name = "url", required = true)
    @Path("channel/item/media:content")
    val url: String
)
