/*
 * An OkHttp interceptor that sets one header to the stored user id on each request.
 */
package mx.com.ixlefen.tdu.service.interceptors

import mx.com.ixlefen.tdu.models.UserPreferences
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored user id when one is stored.
 */
class UserInterceptor(private val headerName: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // With no stored id, the request goes on unchanged; otherwise header() replaces any value
        // the request already had.
        val userId = UserPreferences.userId ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(headerName, userId).build())
    }
}
