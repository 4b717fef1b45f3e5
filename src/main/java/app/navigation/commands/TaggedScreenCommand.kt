/*
 * Router command that pairs a Screen with a String tag, both fixed at construction.
 */
package app.navigation.commands

import app.router.Command
import app.router.Screen

class TaggedScreenCommand(val screen: Screen, val tag: String) : Command
