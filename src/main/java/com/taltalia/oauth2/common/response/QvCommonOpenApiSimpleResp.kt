package com.taltalia.oauth2.common.response

/**
 * The reply of an open-API call that carries no data: its code (0 success, else an SDK error code).
 */
open class QvCommonOpenApiSimpleResp {
    var code: Int = 0
}
