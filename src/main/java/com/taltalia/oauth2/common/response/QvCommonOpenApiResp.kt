package com.taltalia.oauth2.common.response

/**
 * The reply of an open-API call: its code and, on success, its data.
 */
class QvCommonOpenApiResp<T> : QvCommonOpenApiSimpleResp() {
    var data: T? = null
}
