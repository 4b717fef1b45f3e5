package app.stash2

import fo.c_2

data class AccessibleContainersResponse(@c_2("Response") var response: ResponseWrapper) {

    /**
     * accessibleContainers is nullable, so null must be handled apart from an empty list.
     */
    data class ResponseWrapper(
        @c_2("accessibleContainers")
        var accessibleContainers: ArrayList<AccessibleContainer>?
    )
}
