package mx.com.ixlefen.tdu.service

/**
 * Timeouts are in seconds (RetrofitClient applies TimeUnit.SECONDS), so 1*60 is 60 s. prefixAuth
 * keeps its trailing space. The system property tdu.api.url, when set, replaces the base URL (the host
 * points it at the server replacement on this machine).
 */
enum class ApiConfig(val baseURL: String, val connectTimeout: Long, val readTimeout: Long, val writeTimeout: Long, val headerAuth: String, val prefixAuth: String, val userHeaderKey: String) {
	TDUAPI(System.getProperty("tdu.api.url") ?: "https://service.example/", 1*60, 1*60, 1*60, "Authorization", "Bearer ", "X-Api-User-Id")
}
