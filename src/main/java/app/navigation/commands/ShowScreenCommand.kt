/*
 * Router command that carries a single Screen and nothing else.
 */
package app.navigation.commands

import app.router.Command
import app.router.Screen

class ShowScreenCommand(val screen: Screen) : Command
