// Stand-in for the maker's Retrofit base (network.RetrofitServiceProvider), not served: OkHttp + Retrofit with Moshi.
package network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welsalia.base.net.convert.EncryptedConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Subclasses add their interceptors. The system property app.server.url, when set, replaces every
 * client's base URL (e.g. -Dapp.server.url=http://127.0.0.1:8080/ for the stand-in server).
 */
open class RetrofitServiceProvider {

    open fun addInterceptors(builder: OkHttpClient.Builder) {}

    fun genRetrofitClient(): Retrofit = genRetrofitClient(DEFAULT_BASE_URL)

    fun genRetrofitClient(baseUrl: String): Retrofit {
        val builder = OkHttpClient.Builder()
        addInterceptors(builder)
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        return Retrofit.Builder()
            .baseUrl(System.getProperty(SERVER_URL) ?: baseUrl)
            .client(builder.build())
            .addConverterFactory(EncryptedConverterFactory(AesConfig.DEFAULT))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    companion object {
        const val SERVER_URL = "app.server.url"
        const val DEFAULT_BASE_URL = "https://app.api.example/"
    }
}
