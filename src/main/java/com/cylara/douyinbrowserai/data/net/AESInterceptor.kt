/*
 * Wraps each call in the AES protocol through the AesConfig. intercept encrypts the outgoing
 * query, sends the request, then decrypts a successful body and passes it to unwrap. unwrap checks
 * the envelope and hands the converter only its data as JSON.
 */
package com.cylara.douyinbrowserai.data.net

import com.squareup.moshi.JsonReader

import network.AesConfig

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

import java.io.IOException

/**
 * The AES protocol: the request's query goes out encrypted as the single parameter "data"; the
 * response body comes back encrypted (Base64) holding the {code, message, data} envelope, and the
 * converter gets the bare data.
 */
class AESInterceptor(private val config: AesConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val query = request.url.encodedQuery
        // With no query the request goes out unchanged. Otherwise every parameter is replaced by
        // one: a=1&b=2 becomes data=encrypt("a=1&b=2"), so the already-encoded text is what gets
        // encrypted.
        if (query != null) {
            val url = request.url.newBuilder().query(null)
                .addQueryParameter("data", config.encrypt(query)).build()
            request = request.newBuilder().url(url).build()
        }
        val response = chain.proceed(request)
        val body = response.body
        // Failed responses and those without a body pass through undecrypted.
        if (!response.isSuccessful || body == null) return response
        // string() consumes the body, so a new response is built around the unwrapped data, and
        // its media type is always JSON.
        val data = unwrap(config.decrypt(body.string()))
        return response.newBuilder()
            .body(data.toResponseBody("application/json; charset=utf-8".toMediaType())).build()
    }

    /** The envelope's data as raw JSON; a code other than 200 fails the call with its message. */
    private fun unwrap(json: String): String {
        val reader = JsonReader.of(Buffer().writeUtf8(json))
        var code = 0
        var message: String? = null
        // Stays the literal null when the envelope has no data, so the converter reads a JSON
        // null.
        var data = "null"
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "code" -> code = reader.nextInt()
                "message" -> message = reader.nextString()
                "data" -> data = reader.nextSource().use { it.readUtf8() }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Example: {"code":500,"message":"x"} throws IOException("server error 500: x"), while
        // code 200 with data [1] returns [1].
        if (code != 200) throw IOException("server error $code: $message")
        return data
    }
}
