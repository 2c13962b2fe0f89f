/*
 * Posts JSON request bodies and reports the outcome through a ResultCallback. In runtime mode,
 * splitUrl breaks the url into a server part, a path and query parameters: the server part selects
 * a client from the runtime NetworkService, and the path and parameters build that client's
 * request. Otherwise the request goes to a single OkHttpClient kept in the companion and shared by
 * all instances. OkHttp's enqueue returns at once and calls back later, so in that mode the result
 * always arrives asynchronously.
 */
package ad.provider

import ad.download.util.ReportUtils
import android.net.Uri
import android.text.TextUtils
import api.NetworkProvider
import app.download2.DownloadGlobals
import callbackapi.ResultCallback
import http.RequestBody
import runtime.RuntimeRegistry
import services.NetworkService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.net.URLDecoder
import java.util.LinkedHashMap

/**
 * Sends POST bodies through the runtime NetworkService when useRuntime is true; otherwise through
 * the host's own HTTP client (OkHttp).
 */
class AdNetworkProviderImpl(private val useRuntime: Boolean) : NetworkProvider {

    override fun postBody(
        url: String?,
        body: ByteArray?,
        callback: ResultCallback
    ) {
        if (useRuntime) {
            ReportUtils.logEvent(TAG, "postBody", "采用Runtime的能力, 进行postBody网络请求")
            val networkService =
                RuntimeRegistry.runtimeContext.services.get(NetworkService::class.java, null)
            if (networkService == null) {
                // The error is reported at once, before the url is parsed.
                callback.onError(Throwable("未初始化runtime-impl network"))
                return
            }

            val urlSplit = splitUrl(url)
            val serverUrl = urlSplit?.first
            val path = urlSplit?.second
            val params = urlSplit?.third
            // A client is only obtained when the url yields a server part; an empty or unparsable
            // url gives null here, so no request is made and the callback gets the error.
            val networkClient = serverUrl?.let {
                networkService.client(it)
            }

            networkClient?.let {
                // The content type is fixed to JSON, and the body is passed on as given, even when
                // it is null.
                val requestBody = RequestBody(
                    "application/json; charset=utf-8",
                    body
                )
                val request = networkClient.request(path, params, requestBody)
                request?.send(ResultCallbackAdapter(callback))
            } ?: callback.onError(Throwable("no request for url: $url"))
        } else {
            ReportUtils.logEvent(
                TAG,
                "postBody",
                "未开启Runtime能力,使用初始化注入的能力进行postBody网络请求"
            )

            DownloadGlobals.settings
            // A JSON POST; the callback gets the response body, or the error (a non-2xx status is one).
            val request = try {
                // A null url becomes "", which OkHttp rejects with IllegalArgumentException. That
                // exception is caught below and reported to the callback synchronously.
                Request.Builder().url(url ?: "")
                    .post((body ?: ByteArray(0)).toRequestBody("application/json; charset=utf-8".toMediaType())).build()
            } catch (e: IllegalArgumentException) {
                callback.onError(e)
                return
            }
            // The request is queued and runs on OkHttp's dispatcher threads, so the callback
            // methods run off the calling thread.
            httpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = callback.onError(e)

                // use closes the response once it has been read, which releases the connection.
                override fun onResponse(call: Call, response: Response) = response.use {
                    val text = it.body?.string() ?: ""
                    // For example, a 404 with body "x" reaches onError as "HTTP 404: x".
                    if (it.isSuccessful) callback.onSuccess(text) else callback.onError(IOException("HTTP ${it.code}: $text"))
                }
            })
        }
    }

    // Splits a url into its server part (scheme://host:port), its encoded path and its query parameters.
    private fun splitUrl(url: String?): Triple<String, String?, Map<String, String>>? {
        // Any throwable here, such as a malformed %-escape that URLDecoder rejects, is printed,
        // and null is returned.
        return try {
            if (TextUtils.isEmpty(url)) {
                null
            } else {
                val uri: Uri = Uri.parse(url)
                val buffer = StringBuilder()
                val scheme = uri.scheme
                val host = uri.host
                val port = uri.port
                // Without a host, the server part stays "" and the scheme and port are dropped
                // too.
                if (host != null) {
                    if (scheme != null) {
                        buffer.append(scheme)
                        buffer.append("://")
                    }
                    buffer.append(host)
                    // Uri reports -1 when the url has no explicit port, so only a port written in
                    // the url appears here.
                    if (port > 0) {
                        buffer.append(':')
                        buffer.append(port)
                    }
                }
                val serverUrl = buffer.toString()
                // The path stays percent-encoded, and it may be null.
                val path = uri.encodedPath
                val params = LinkedHashMap<String, String>()
                uri.encodedQuery?.let { query ->
                    for (param in query.split("&").toTypedArray()) {
                        // Only the first "=" splits, so "k=a=b" gives the key k the value "a=b".
                        val index = param.indexOf("=")
                        if (index >= 0) {
                            val key = URLDecoder.decode(param.substring(0, index), "UTF-8")
                            // A repeated key keeps its last value. LinkedHashMap keeps the order
                            // in which each key first appeared.
                            params[key] = URLDecoder.decode(param.substring(index + 1), "UTF-8")
                        } else {
                            // A parameter with no "=" is kept as a key with an empty value.
                            params[URLDecoder.decode(param, "UTF-8")] = ""
                        }
                    }
                }
                Triple(serverUrl, path, params)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    companion object {

        private const val TAG = "AdNetworkProviderImpl"

        /**
         * The client is created on the first non-runtime post and reused by every instance after
         * that.
         */
        private val httpClient by lazy { OkHttpClient() }
    }

}
