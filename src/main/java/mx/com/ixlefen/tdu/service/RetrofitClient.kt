/*
 * Builds one ApiService: an OkHttp client with a logging interceptor, two header interceptors fed
 * from ApiConfig, and the config's timeouts, wrapped in Retrofit with Moshi JSON conversion. The
 * instance is created once, when the object is first accessed.
 */
package mx.com.ixlefen.tdu.service

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import mx.com.ixlefen.tdu.service.interceptors.Authorization
import mx.com.ixlefen.tdu.service.interceptors.UserInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {
	private fun getRetrofit(config: ApiConfig): Retrofit {
		// KotlinJsonAdapterFactory lets Moshi decode Kotlin classes by reflection, honoring
		// nullability and default values.
		val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

		// set your desired log level
		val interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)

		// Interceptors run in the order added, so the logging one sees each request before the
		// other two have handled it.
		val client = OkHttpClient.Builder()
			.addInterceptor(interceptor)
			.addInterceptor(UserInterceptor(config.userHeaderKey))
			.addInterceptor(Authorization(config.headerAuth, config.prefixAuth))
			.connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
			.writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
			.readTimeout(config.readTimeout, TimeUnit.SECONDS)
			.build()

		// baseUrl throws if the URL's path does not end in a slash, and this also applies to a
		// tdu.api.url override.
		return Retrofit.Builder()
			.baseUrl(config.baseURL)
			.client(client)
			.addConverterFactory(MoshiConverterFactory.create(moshi))
			.build()
	}

	val apiService: ApiService = getRetrofit(ApiConfig.TDUAPI).create(ApiService::class.java)
}
