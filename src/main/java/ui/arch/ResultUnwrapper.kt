/*
 * Turns an ApiResult into its value or null and appends any Error to the caller's list, the same
 * way as BaseViewModel.unwrapResult.
 */
package ui.arch

import result.ApiResult

open class ResultUnwrapper
{
    protected fun <T> extractValue(
            result: ApiResult<T>,
            errors: MutableList<ApiResult.Error<*>>
    ): T? = when (result)
    {
        is ApiResult.Success ->
        {
            result.value
        }
        is ApiResult.Error ->
        {
            errors.add(result)

            null
        }
    }
}
