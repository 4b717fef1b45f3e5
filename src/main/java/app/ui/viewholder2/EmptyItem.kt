/*
 * A single shared Item instance that carries no data.
 */
package app.ui.viewholder2

import showpage.data.Item

object EmptyItem : Item
