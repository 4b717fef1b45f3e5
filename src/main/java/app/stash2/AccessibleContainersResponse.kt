/*
 * Mirrors a JSON reply whose "Response" object holds a container list, which is left null when the
 * key is absent.
 */
package app.stash2

import com.google.gson.annotations.SerializedName

data class AccessibleContainersResponse(@SerializedName("Response") var response: ResponseWrapper) {

    data class ResponseWrapper(
        @SerializedName("accessibleContainers")
        var accessibleContainers: ArrayList<AccessibleContainer>?
    )
}
