package action

import app.session.ActionApi
import request.RetrofitResponseUtils
import result.ApiResult

/**
 * The account deletion: one DELETE, its answer as an ApiResult.
 */
class DefaultActionApi(private val api: ActionRemoteApi) : ActionApi {
    override suspend fun execute(): ApiResult<Void> =
        RetrofitResponseUtils.instance.execute("delete account") { api.deleteAccount() }.await()
}
