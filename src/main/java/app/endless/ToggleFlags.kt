/*
 * Injectable mutable flags for paging and looping, both on by default.
 */
package app.endless

import javax.inject.Inject

class ToggleFlags @Inject constructor() {
    var pagingEnabled = true
    var loopEnabled = true
}
