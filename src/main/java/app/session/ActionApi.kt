package app.session

import result.ApiResult

/**
 * Runs one operation; success carries no payload (Void).
 */
interface ActionApi {

    /** Executes a corresponding operation. */
    suspend fun execute(): ApiResult<Void>
}
