/*
 * Wraps a call outcome as either decoded data or an ApiError.
 */
package mx.com.ixlefen.tdu.service

sealed class ApiResult<out T : Any> {
	data class Success<out T : Any>(val data: T) : ApiResult<T>()
	data class Error constructor(val error: ApiError) : ApiResult<Nothing>()
}
