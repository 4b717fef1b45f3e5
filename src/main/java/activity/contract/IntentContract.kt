/*
 * Describes how an input becomes an Intent, and how a returned result code and Intent become typed
 * output.
 */
package activity.contract

import android.content.Context
import android.content.Intent

abstract class IntentContract<I, O> {
	class SyncResult<T>(private val value: T) {
		fun getValue() = value
	}

	abstract fun createIntent(context: Context, input: I): Intent

	abstract fun parseResult(resultCode: Int, intent: Intent?): O

	/**
	 * Returns null unless a subclass overrides it to supply output wrapped in a SyncResult.
	 */
	open fun getSynchronousResult(context: Context, input: I): SyncResult<O>? {
		return null
	}
}
