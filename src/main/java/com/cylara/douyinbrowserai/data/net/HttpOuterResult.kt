/*
 * Holds a response payload with its status code and message; toString prints all three in one
 * line.
 */
package com.cylara.douyinbrowserai.data.net


class HttpOuterResult<T> {
    var data: T? = null
    var code: Int = 0
    var message: String? = null

    override fun toString(): String {
        return "HttpResult{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + message + '\'' +
                '}'
    }
}
