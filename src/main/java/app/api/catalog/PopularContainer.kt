/*
 * Container subtype that decides album status from its containerType value.
 */
package app.api.catalog

import net.bravatec.livephish.backend.apimodel.containers.Container

class PopularContainer: Container() {
    override fun isAlbum(): Boolean = containerType == ContainerType.ALBUM
}
