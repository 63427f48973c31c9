/*
 * Checks which ApiError a failed card verification turns into, with the ApiService proxy answering
 * every call with a chosen HTTP code and body and the helper's result expected to be an
 * ApiResult.Error.
 */
package mx.com.ixlefen.tdu.service

import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ApiHelperTest {
    /** The error the helper makes of a card check the service answers with [code] and [body]. */
    private fun verifyCardError(code: Int, body: String): ApiError = runBlocking {
        // Each call, whatever its method, gets an error Response with the given code and a
        // JSON-typed body, so no network is touched.
        val service = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ ->
            Response.error<Any>(code, ResponseBody.create(MediaType.parse("application/json"), body))
        } as ApiService
        (ApiHelper(service).getVerifyCard("TDU", "4000999") as ApiResult.Error).error
    }

    @Test
    fun onlyABadRequestCarriesTheServersMessage() {
        val taken = verifyCardError(400, """{"code":400,"error":"La tarjeta ya está registrada"}""")
        assertEquals(ApiError.BadRequest, taken)
        assertEquals("La tarjeta ya está registrada", taken.errorMessage)
        // Without an error text the last one stays: the constant is shared.
        assertEquals("La tarjeta ya está registrada", verifyCardError(400, """{"code":400}""").errorMessage)
        // A 400 whose body is not JSON gives UnknownError rather than BadRequest.
        assertEquals(ApiError.UnknownError, verifyCardError(400, "<html>Bad Request</html>"))
        val notFound = verifyCardError(404, """{"code":404,"error":"Recurso no encontrado"}""")
        // Any other status, here 404, maps to ResponseUnsuccessful with its fixed message and
        // ignores the server's text.
        assertEquals(ApiError.ResponseUnsuccessful, notFound)
        assertEquals("Response Unsuccessful", notFound.errorMessage)
    }
}
