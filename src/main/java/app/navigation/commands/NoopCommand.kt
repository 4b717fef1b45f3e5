/*
 * Router command with no fields or behaviour of its own, used where a Command is required but
 * nothing is carried.
 */
package app.navigation.commands

import app.router.Command

class NoopCommand : Command
