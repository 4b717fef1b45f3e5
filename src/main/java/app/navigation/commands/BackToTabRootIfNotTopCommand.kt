/*
 * Immutable router command that carries one ContainerScreen; being a data class, it gets equality
 * and copy from that screen.
 */
package app.navigation.commands

import app.navigation.ContainerScreen
import app.router.Command

data class BackToTabRootIfNotTopCommand(
    val screen: ContainerScreen
) : Command
