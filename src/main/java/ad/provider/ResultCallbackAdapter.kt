/*
 * Adapts a ResultCallback to ResultListener<String>. Errors are passed through unchanged, and each
 * result is unwrapped to its value before onSuccess is called.
 */
package ad.provider

import callbackapi.ResultCallback
import taskresult.AsyncResult
import taskresult.ResultListener

/**
 * 回调适配
 */
class ResultCallbackAdapter(private val callback: ResultCallback) : ResultListener<String> {

    override fun onError(e: Throwable) {
        this.callback.onError(e)
    }

    override fun onResult(result: AsyncResult<String>) {
        this.callback.onSuccess(result.value)
    }

}
