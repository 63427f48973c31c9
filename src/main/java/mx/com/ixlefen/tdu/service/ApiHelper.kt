/*
 * Wraps each ApiService network call in a suspend function that returns ApiResult, either Success
 * carrying the response body or Error carrying an ApiError. Most methods follow one path. First,
 * local checks reject bad ids or search text with MissingParameter before any request is made.
 * Then a query map is built from the filters that are non-zero, and the service is called. A
 * non-2xx response goes through getApiError, and any thrown exception goes through catchException.
 * Several calls add the app id string, the platform id 2 or the device id held in UserPreferences,
 * so callers never pass them.
 */
package mx.com.ixlefen.tdu.service

import android.util.Log
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlin.coroutines.cancellation.CancellationException
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.service.dto.CustomUIResult
import mx.com.ixlefen.tdu.service.dto.LoginRequest
import mx.com.ixlefen.tdu.service.dto.LoginResponse
import mx.com.ixlefen.tdu.service.dto.LogoutRequest
import mx.com.ixlefen.tdu.service.dto.PreRegistroResponse
import mx.com.ixlefen.tdu.service.dto.RegistroRequest
import mx.com.ixlefen.tdu.service.dto.TDUCodigo
import mx.com.ixlefen.tdu.service.dto.TDUComercioBeneficio
import mx.com.ixlefen.tdu.service.dto.TDUError
import mx.com.ixlefen.tdu.service.dto.TDUEstado
import mx.com.ixlefen.tdu.service.dto.TDUEstadoComercio
import mx.com.ixlefen.tdu.service.dto.TDUGiro
import mx.com.ixlefen.tdu.service.dto.TDUMensaje
import mx.com.ixlefen.tdu.service.dto.TDURedencion
import mx.com.ixlefen.tdu.service.dto.TDUSocio
import mx.com.ixlefen.tdu.service.dto.TDUSucursal
import mx.com.ixlefen.tdu.service.dto.TDUTarjetaDigital
import mx.com.ixlefen.tdu.service.dto.TDUUserProfile
import mx.com.ixlefen.tdu.service.dto.TarjetaDigitalRequest
import okhttp3.ResponseBody

class ApiHelper(private val apiService: ApiService)
{
    /**
     * Used only as the log tag when a 400 body cannot be parsed in serializeBadRequest.
     */
    val TAG = javaClass.name

    /**
     * Only HTTP 400 has its body read, so it is the only status that can carry a server message.
     * For example, 401, 404 and 500 all map to ResponseUnsuccessful with nothing taken from the
     * error body.
     */
    private fun getApiError(code: Int, response: ResponseBody?): ApiError {
        return when (code) {
            400 -> {
                serializeBadRequest(response)
            }
            else -> {
                ApiError.ResponseUnsuccessful
            }
        }
    }

    /**
     * Maps exceptions thrown while calling or unwrapping a response. Only a message containing
     * "unable to resolve host" (any case) counts as no connection. Everything else gets the
     * generic message, including a null body on a successful response. A cancellation is thrown
     * on, so a cancelled caller stops.
     */
    private fun catchException(exception: Exception): ApiError {
        if (exception is CancellationException) throw exception
        val message = exception.message
        if (message != null && message.contains("unable to resolve host", ignoreCase = true)) {
            val err: ApiError = ApiError.NoInternetConnection
            err.message = "No es posible acceder a nuestros servidores. Revisa tu conexión a Internet."
            return err
        }
        val err: ApiError = ApiError.UnknownError
        err.message = "Hubo un error al obtener la configuración inicial. Inténtalo más tarde."
        return err
    }

    /**
     * Parses the 400 body as TDUError and copies its error text into BadRequest.message. For
     * example, {"error":"Correo ya registrado"} gives BadRequest with that message. A body whose
     * error field is null or missing still gives BadRequest, but no message is set here. A null
     * body, or JSON that Moshi cannot read, gives UnknownError; the parse failure is logged first.
     */
    private fun serializeBadRequest(response: ResponseBody?): ApiError {
        if (response == null) {
            return ApiError.UnknownError
        }
        return try {
            // A new Moshi instance and adapter are built on each call. Reading response.source()
            // consumes the error body, so it cannot be read a second time afterwards.
            val moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<TDUError> = moshi.adapter(TDUError::class.java)
            val tduError = jsonAdapter.fromJson(response.source())
            val err: ApiError = ApiError.BadRequest
            if (tduError != null) {
                val error: String? = tduError.error
                if (error != null) {
                    err.message = error
                }
            }
            err
        } catch (e: Exception) {
            Log.e(TAG, e.message ?: "Error serializing Bad Request")
            ApiError.UnknownError
        }
    }

    /**
     * This is the template the other calls repeat. The !! throws when a successful response has no
     * body, and that exception is caught below and mapped by catchException.
     */
    suspend fun getEstados(): ApiResult<List<TDUEstado>> {
        return try {
            val response = apiService.getEstados()
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    suspend fun getGiros(
        idEstado: Int,
        idTipoBeneficio: Int = 0
    ): ApiResult<List<TDUGiro>> {
        return try {
            // The idTipoBeneficio default of 0 is sent to the service as is; unlike the
            // getComercios filters, it is not left out.
            val response = apiService.getGiros("YOUR_APP_ID", idEstado, idTipoBeneficio)
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    /**
     * Lists businesses filtered by state, with the other filters optional. Zero means "no filter":
     * every filter except idEstado is added to the map only when it is non-zero. For example,
     * idEstado=9, idGiro=0, idCiudad=3 sends {idestado=9, idciudad=3}.
     */
    suspend fun getComercios(
        idEstado: Int,
        idGiro: Int,
        idTipoBeneficio: Int = 0,
        idCiudad: Int = 0,
        idMunicipio: Int = 0
    ): ApiResult<List<TDUComercioBeneficio>> {
        // Only zero is rejected here, and no request is sent. The param text tells the caller
        // which condition failed.
        if (idEstado == 0) {
            val apiError: ApiError = ApiError.MissingParameter
            apiError.param = "idEstado > 0"
            return ApiResult.Error(apiError)
        }
        val params: HashMap<String, String> = HashMap()
        params["idestado"] = idEstado.toString()
        if (idGiro != 0) {
            params["idgiro"] = idGiro.toString()
        }
        if (idTipoBeneficio != 0) {
            params["idtipobeneficio"] = idTipoBeneficio.toString()
        }
        if (idCiudad != 0) {
            params["idciudad"] = idCiudad.toString()
        }
        if (idMunicipio != 0) {
            params["idmunicipio"] = idMunicipio.toString()
        }
        return try {
            val response = apiService.getComercios("YOUR_APP_ID", params)
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    /**
     * Free-text search by business name. Text of 0 or 1 characters is rejected locally, so "a"
     * returns MissingParameter while "ab" is sent as the nombre filter.
     */
    suspend fun getComercios(
        texto: String,
        idTipoBeneficio: Int = 0
    ): ApiResult<List<TDUComercioBeneficio>> {
        if (texto.length < 2) {
            val apiError: ApiError = ApiError.MissingParameter
            apiError.param = "texto.length > 1"
            return ApiResult.Error(apiError)
        }
        val params: HashMap<String, String> = HashMap()
        params["nombre"] = texto
        if (idTipoBeneficio != 0) {
            params["idtipobeneficio"] = idTipoBeneficio.toString()
        }
        return try {
            val response = apiService.getComercios("YOUR_APP_ID", params)
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    /**
     * Unlike the other overloads, this one calls the grouped endpoint, with agrupadopor fixed at
     * "1", and returns TDUEstadoComercio items. idTipoBeneficio has a default but comes before the
     * coordinates, so callers have to pass latitud and longitud as named arguments to skip it.
     */
    suspend fun getComercios(
        texto: String,
        idTipoBeneficio: Int = 0,
        latitud: Double,
        longitud: Double
    ): ApiResult<List<TDUEstadoComercio>> {
        if (texto.length < 2) {
            val apiError: ApiError = ApiError.MissingParameter
            apiError.param = "texto.length > 1"
            return ApiResult.Error(apiError)
        }
        val params: HashMap<String, String> = HashMap()
        params["nombre"] = texto
        params["agrupadopor"] = "1"
        if (idTipoBeneficio != 0) {
            params["idtipobeneficio"] = idTipoBeneficio.toString()
        }
        // The coordinates are sent only when both are non-zero. For example, latitud 19.4 with
        // longitud 0.0 sends neither, so a point on the equator or the prime meridian is searched
        // without a location.
        if (latitud != 0.0 && longitud != 0.0) {
            params["latitud"] = latitud.toString()
            params["longitud"] = longitud.toString()
        }
        return try {
            val response = apiService.getComerciosGroupByEstado("YOUR_APP_ID",params)
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }


    /**
     * Location-based search: the coordinates are always sent here, even when they are 0.0. The
     * mapa key is added only when showMap is true, and then its value is the string "true". A
     * distancia of 0 is left out of the map.
     */
    suspend fun getComercios(
        latitud: Double,
        longitud: Double,
        idTipoBeneficio: Int,
        showMap: Boolean,
        distancia: Int
    ): ApiResult<List<TDUComercioBeneficio>> {
        val params: HashMap<String, String> = HashMap()
        params["latitud"] = latitud.toString()
        params["longitud"] = longitud.toString()
        if (idTipoBeneficio != 0) {
            params["idtipobeneficio"] = idTipoBeneficio.toString()
        }
        if (showMap) {
            params["mapa"] = showMap.toString()
        }
        if (distancia != 0) {
            params["distancia"] = distancia.toString()
        }
        return try {
            val response = apiService.getComercios("YOUR_APP_ID", params)
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    /**
     * Both coordinates go into the query map with no checks, and the app id is added by the
     * service call.
     */
    suspend fun getComercioMiTarjeta(
        latitud: Double,
        longitud: Double
    ): ApiResult<List<TDUComercioBeneficio>> {
        val params: HashMap<String, String> = HashMap()
        params["latitud"] = latitud.toString()
        params["longitud"] = longitud.toString()
        return try {
            val response = apiService.getComercioMiTarjeta("YOUR_APP_ID", params)
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    /**
     * idBeneficio is checked before idEstado, so a call with both set to zero reports "idBeneficio
     * > 0". idBeneficio is passed as its own argument to the service, not through the map.
     */
    suspend fun getSucursales(
        idBeneficio: Int,
        idEstado: Int,
        idCiudad: Int = 0,
        idMunicipio: Int = 0
    ): ApiResult<List<TDUSucursal>> {
        if (idBeneficio == 0) {
            val apiError: ApiError = ApiError.MissingParameter
            apiError.param = "idBeneficio > 0"
            return ApiResult.Error(apiError)
        }
        return if (idEstado == 0) {
            val apiError: ApiError = ApiError.MissingParameter
            apiError.param = "idEstado > 0"
            ApiResult.Error(apiError)
        } else {
            // Only idestado is always present; city and municipality are added when they are
            // non-zero. For example, idEstado=14 with idMunicipio=39 sends {idestado=14,
            // idmunicipio=39}.
            val params: HashMap<String, String> = HashMap()
            params["idestado"] = idEstado.toString()
            if (idCiudad != 0) {
                params["idciudad"] = idCiudad.toString()
            }
            if (idMunicipio != 0) {
                params["idmunicipio"] = idMunicipio.toString()
            }
            return try {
                val response = apiService.getSucursales(idBeneficio, params)
                if (response.isSuccessful) {
                    ApiResult.Success(response.body()!!)
                } else {
                    ApiResult.Error(getApiError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ApiResult.Error(catchException(e))
            }
        }
    }

    /**
     * Same endpoint as the state-based overload, but filtered by position. The coordinates are
     * sent even when they are zero, and no state filter is added.
     */
    suspend fun getSucursales(
        idBeneficio: Int,
        latitud: Double,
        longitud: Double
    ): ApiResult<List<TDUSucursal>> {
        if (idBeneficio == 0) {
            val apiError: ApiError = ApiError.MissingParameter
            apiError.param = "idBeneficio > 0"
            return ApiResult.Error(apiError)
        }
        val params: HashMap<String, String> = HashMap()
        params["latitud"] = latitud.toString()
        params["longitud"] = longitud.toString()
        return try {
            val response = apiService.getSucursales(idBeneficio, params)
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    /**
     * A zero id returns MissingParameter without a request. Any other value, including a negative
     * one, is sent on.
     */
    suspend fun getSucursal(idSucursal: Int): ApiResult<TDUSucursal> {
        return if (idSucursal == 0) {
            val apiError: ApiError = ApiError.MissingParameter
            apiError.param = "idSucursal > 0"
            ApiResult.Error(apiError)
        } else {
            try {
                val response = apiService.getSucursal(idSucursal)
                if (response.isSuccessful) {
                    ApiResult.Success(response.body()!!)
                } else {
                    ApiResult.Error(getApiError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ApiResult.Error(catchException(e))
            }
        }
    }

    suspend fun getMiTarjeta(): ApiResult<TDUSocio> {
        return try {
            val response = apiService.getMiTarjeta()
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    /**
     * Unlike the other calls, this one checks the response for null and returns
     * ResponseUnsuccessful in that case, before it reads the status.
     */
    suspend fun getVerifyCard(
        programa: String,
        tarjeta: String
    ): ApiResult<PreRegistroResponse> {
        return try {
            val response = apiService.getVerifyCard(programa, tarjeta)
            if (response != null) {
                if (response.isSuccessful) {
                    ApiResult.Success(response.body()!!)
                } else {
                    ApiResult.Error(getApiError(response.code(), response.errorBody()))
                }
            } else {
                ApiResult.Error(ApiError.ResponseUnsuccessful)
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    suspend fun postRegisterTDU(register: RegistroRequest): ApiResult<TDUMensaje> {
        return try {
            val response = apiService.postRegisterTDU(register)
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    suspend fun postLogin(login: LoginRequest): ApiResult<LoginResponse> {
        return try {
            val response = apiService.postLogin(login)
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    /**
     * The device id is read from UserPreferences at call time, and the read is inside the try. An
     * exception while building the request is therefore mapped the same way as a network failure.
     */
    suspend fun postLogout(): ApiResult<TDUMensaje> {
        return try {
            val userDeviceId = UserPreferences.deviceId
            val request = LogoutRequest(
                idApp = "YOUR_APP_ID",
                deviceToken = userDeviceId,
                idPlataforma = 2
            )
            val response = apiService.postLogout(request)
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    /**
     * The new password goes into both of the last two arguments of the service call, so the caller
     * passes it only once.
     */
    suspend fun postCambiaPassword(
        current: String,
        password: String
    ): ApiResult<TDUMensaje> {
        return try {
            // Which argument of postCambiaPassword holds which password depends on the service's
            // parameter order, so keep the order current, password, password.
            val response =
                apiService.postCambiaPassword(current, password, password)
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    /**
     * Coordinates pass through unchanged; no zero check is made here, unlike the grouped name
     * search.
     */
    suspend fun postRedencion(
        idBeneficio: Int,
        latitud: Double,
        longitud: Double
    ): ApiResult<TDURedencion> {
        return try {
            val response = apiService.postRedencion(idBeneficio, latitud, longitud)
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    suspend fun postCodigo(
        idBeneficio: Int,
        latitud: Double,
        longitud: Double
    ): ApiResult<TDUCodigo> {
        return try {
            val response = apiService.postCodigo(idBeneficio, latitud, longitud)
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    /**
     * Adds the benefit to favorites. The result is only the server's TDUMensaje, so callers that
     * need the updated list must call getFavoritos afterwards.
     */
    suspend fun postFavorito(idBeneficio: Int): ApiResult<TDUMensaje> {
        return try {
            val response = apiService.postFavorito(idBeneficio)
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    suspend fun deleteFavorito(idBeneficio: Int): ApiResult<TDUMensaje> {
        return try {
            val response = apiService.deleteFavorito(idBeneficio)
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    suspend fun getFavoritos(): ApiResult<List<TDUComercioBeneficio>> {
        return try {
            val response = apiService.getFavoritos()
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    suspend fun getUserProfile(): ApiResult<TDUUserProfile> {
        return try {
            val response = apiService.getUserProfile()
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    /**
     * Overwrites idApp, idPlataforma and deviceToken on the caller's own request object before
     * sending. The caller's instance keeps these values after the call. These assignments run
     * outside the try, so an exception thrown while reading UserPreferences here is not turned
     * into ApiResult.Error.
     */
    suspend fun addCard(tarjeta: TarjetaDigitalRequest): ApiResult<List<TDUTarjetaDigital>> {
        tarjeta.idApp = "YOUR_APP_ID"
        tarjeta.idPlataforma = 2
        tarjeta.deviceToken = UserPreferences.deviceId
        return try {
            val response = apiService.addCard(tarjeta)
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    suspend fun getCards(): ApiResult<List<TDUTarjetaDigital>> {
        return try {
            val response = apiService.getCards()
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    /**
     * The app id string goes with the chosen card id. The returned list lets the caller refresh
     * its cards without making another request.
     */
    suspend fun switchCards(idTarjetaDigital: Int): ApiResult<List<TDUTarjetaDigital>> {
        return try {
            val response = apiService.switchCards("YOUR_APP_ID", idTarjetaDigital)
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }

    /**
     * The stored token decides which endpoint is used: with a token, the authenticated variant
     * gets a "Bearer " header; without one, the anonymous variant is used. A null date is sent as
     * an empty string. Unlike the other methods, a non-2xx status here always gives
     * ResponseUnsuccessful, even for a 400 with a message in its body.
     */
    suspend fun getCustomUIData(date: String? = null): ApiResult<CustomUIResult> {
        return if (UserPreferences.token != null) {
            val authString = "Bearer " + UserPreferences.token
            // The call and the reading of the response are in separate try blocks. A failure in
            // the call returns from the whole function through the return inside catch, so the
            // code that reads response below runs only when response has a value.
            val response = try {
                apiService.getCustomUIAuth(
                    authString,
                    "YOUR_APP_ID",
                    2,
                    date ?: ""
                )
            } catch (e: Exception) {
                return ApiResult.Error(catchException(e))
            }
            // This second try catches the !! failure when a successful response has no body.
            try {
                if (response.isSuccessful) {
                    ApiResult.Success(response.body()!!)
                } else {
                    ApiResult.Error(ApiError.ResponseUnsuccessful)
                }
            } catch (e: Exception) {
                ApiResult.Error(catchException(e))
            }
        } else {
            val response = try {
                apiService.getCustomUI(
                    "YOUR_APP_ID",
                    2,
                    date ?: ""
                )
            } catch (e: Exception) {
                return ApiResult.Error(catchException(e))
            }
            try {
                if (response.isSuccessful) {
                    ApiResult.Success(response.body()!!)
                } else {
                    ApiResult.Error(ApiError.ResponseUnsuccessful)
                }
            } catch (e: Exception) {
                ApiResult.Error(catchException(e))
            }
        }
    }


    /**
     * Sends the platform id 2 together with the given device token; no app id is included in this
     * request.
     */
    suspend fun postNotification(deviceToken: String): ApiResult<TDUMensaje> {
        return try {
            val response = apiService.postNotification(2, deviceToken)
            if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(getApiError(response.code(), response.errorBody()))
            }
        } catch (e: Exception) {
            ApiResult.Error(catchException(e))
        }
    }
}
