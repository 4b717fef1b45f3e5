/*
 * Spacer row whose SpaceSize is bound by a holder without listener.
 */
package app.melrenia

import app.home.section2.SpaceSize

data class MelreNiaSpaceData(val spaceSize: SpaceSize) : Item()
