/*
 * Subclass of ApplicationError that passes its title, message and action straight to the parent
 * constructor.
 */
package app.core

import app.download.ErrorAction

class ShowEventAnalytics(title: String?, message: String?, action: ErrorAction?) :
	ApplicationError(title, message, action)
