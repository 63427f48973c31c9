package mx.com.ixlefen.tdu.service.interceptors

import mx.com.ixlefen.tdu.models.UserPreferences
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds prefix + the stored token when one is stored. A request that already carries the header
 * keeps its own value.
 */
class Authorization(private val headerName: String, private val prefix: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = UserPreferences.token
        if (token == null || request.header(headerName) != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(headerName, prefix + token).build())
    }
}
