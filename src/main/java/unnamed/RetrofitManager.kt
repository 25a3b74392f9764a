/*
 * Builds the ApiService once, on first access. It uses an OkHttp client whose interceptor adds the
 * token and inspects every answer body. Services return RxJava 2 observables with Gson-parsed
 * bodies, so a wrapped error code reaches subscribers through onError.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.hh.cmzq.BuildConfig
import com.hh.cmzq.constant.UserInfoConstant
import com.hh.cmzq.entity.BaseRequestEntity
import com.hh.cmzq.http.ApiService
import com.hh.cmzq.http.HttpException
import com.hh.cmzq.http.HttpStatusConstants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's API client. The base URL comes from the system property "api.base.url", which defaults to
 * BuildConfig.BASE_RELEASE_URL; every request carries the stored token, and a wrapped answer whose code
 * is not SUCCESS fails as an HttpException.
 */
object RetrofitManager {

    val service: ApiService by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val response = chain.proceed(chain.request().newBuilder()
                    .addHeader("Authorization", UserInfoConstant.getToken()).build())
                // peekBody copies the body without consuming it, so the Gson converter can still
                // read the response returned below.
                val text = response.peekBody(Long.MAX_VALUE).string()
                // A body that is not JSON gives null here and passes through unchanged.
                val json = runCatching { JsonParser.parseString(text) }.getOrNull()
                // Only a JSON object with a code field is checked. Arrays, primitives and objects
                // without code are returned as they are.
                if (json != null && json.isJsonObject && json.asJsonObject.has("code")
                    && json.asJsonObject.get("code").asInt != HttpStatusConstants.SUCCESS) {
                    // Closed before throwing, because no caller ever receives this response to
                    // close it.
                    response.close()
                    @Suppress("UNCHECKED_CAST")
                    throw HttpException(Gson().fromJson(json, BaseRequestEntity::class.java) as BaseRequestEntity<Any>)
                }
                response
            }
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        // The base URL property is read once, when the service is first built. Setting it
        // afterwards does not change the service; that is why tests set it in a static
        // initializer.
        Retrofit.Builder()
            .client(client)
            .baseUrl(System.getProperty("api.base.url", BuildConfig.BASE_RELEASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
