/*
 * Lists the actions a testing menu can request: open settings, or close the application.
 */
package app.fragment

interface TestingMenuNavigator {
    fun openSettings()

    fun closeApplication()
}
