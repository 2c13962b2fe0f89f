// Stand-in for the maker's @Encrypted body handling (com.welsalia.base.net.convert), not served: decrypts, then hands on.
package com.welsalia.base.net.convert

import network.AesConfig
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** For calls marked @Encrypted: the body (Base64 AES) is decrypted and given to the next converter. */
class EncryptedConverterFactory(private val config: AesConfig) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (annotations.none { it is Encrypted }) return null
        val next = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return Converter<ResponseBody, Any> { body ->
            body.use { next.convert(config.decrypt(it.string()).toResponseBody(it.contentType())) }
        }
    }
}
