/*
 * Sends a request through its client as a suspending call and wraps the outcome in a Result. The
 * optional request interceptor is applied before sending, and the optional response interceptor
 * after the response returns. Errors pass through unchanged, but an InterruptedIOException cause
 * first fires interruptCallback.
 */
package com.github.kittinunf.fuel.core.requests

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.mapError
import java.io.InterruptedIOException

class SuspendingRequest internal constructor(private val request: Request) {

    var interruptCallback: ((Request) -> Unit)? = null
        private set

    suspend fun awaitResult(): Result<Response, FuelError> {
        // The request interceptor runs before the call is sent, the response interceptor once the response is back.
        val requestInterceptor = request.requestInterceptor
        val modifiedRequest = requestInterceptor?.invoke(request) ?: request

        return Result.of {
            val result = request.client.awaitRequest(modifiedRequest)
            request.responseInterceptor?.invoke(modifiedRequest, result) ?: result
        } mapError { error ->
            if (error.exception is InterruptedIOException) {
                // The callback gets the original request, not the intercepted copy that was sent.
                interruptCallback?.invoke(request)
            }
            error
        }
    }
}
