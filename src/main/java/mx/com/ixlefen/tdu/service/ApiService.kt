/*
 * Declares the backend HTTP endpoints as Retrofit suspend functions, which RetrofitClient turns
 * into a client against ApiConfig's base URL. Each returns a Retrofit Response, so non-2xx
 * statuses arrive as values for the caller to inspect, while network failures are thrown from the
 * suspend call. Paths without a leading slash resolve relative to the base URL.
 */
package mx.com.ixlefen.tdu.service

import mx.com.ixlefen.tdu.service.dto.CustomUIResult
import mx.com.ixlefen.tdu.service.dto.LoginRequest
import mx.com.ixlefen.tdu.service.dto.LoginResponse
import mx.com.ixlefen.tdu.service.dto.LogoutRequest
import mx.com.ixlefen.tdu.service.dto.PreRegistroResponse
import mx.com.ixlefen.tdu.service.dto.RegistroRequest
import mx.com.ixlefen.tdu.service.dto.TDUCodigo
import mx.com.ixlefen.tdu.service.dto.TDUComercioBeneficio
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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ApiService {
	 /*TDUAPI*/
	@POST("api/TDU/login")
	suspend fun postLogin(@Body login: LoginRequest): Response<LoginResponse>

	@POST("api/TDU/logout")
	suspend fun postLogout(@Body logout: LogoutRequest): Response<TDUMensaje>

	@POST("api/TDU/registro")
	suspend fun postRegisterTDU(@Body register: RegistroRequest): Response<TDUMensaje>

	/**
	 * Form-encoded PUT: both values travel in the body as the fields idapp and idtarjetadigital,
	 * and the reply decodes as a card list.
	 */
	@FormUrlEncoded
	@PUT("api/TDU/tarjetasdigitales")
	suspend fun switchCards(@Field("idapp") idApp: String,
							 @Field("idtarjetadigital") idTarjetaDigital: Int): Response<List<TDUTarjetaDigital>>

	/**
	 * The request object is serialized to a JSON body by Moshi; the reply decodes to the same card
	 * list type as switchCards and getCards.
	 */
	@POST("api/TDU/tarjetasdigitales")
	suspend fun addCard(@Body tarjetaRequest: TarjetaDigitalRequest): Response<List<TDUTarjetaDigital>>

	@GET("api/TDU/tarjetasdigitales")
	suspend fun getCards(): Response<List<TDUTarjetaDigital>>

	@GET("api/catalogos/estados")
	suspend fun getEstados(): Response<List<TDUEstado>>

	/**
	 * Each path placeholder is filled in place; for example, idApp "A", idEstado 3 and
	 * idTipoBeneficio 1 give api/catalogos/giros/A/idapp/3/estado/1/idtipobeneficio.
	 */
	@GET("api/catalogos/giros/{idapp}/idapp/{idestado}/estado/{idtipobeneficio}/idtipobeneficio")
	suspend fun getGiros(@Path("idapp") idApp: String,
							@Path("idestado") idEstado: Int,
							@Path("idtipobeneficio") idTipoBeneficio: Int): Response<List<TDUGiro>>

	/**
	 * Each entry in options becomes a URL-encoded query parameter, and an empty map adds none.
	 */
	@GET("api/comercios/{idapp}/idapp")
	suspend fun getComercios(@Path("idapp") idApp: String,
							  @QueryMap options: Map<String, String>): Response<List<TDUComercioBeneficio>>
	@GET("api/comercios/mitarjeta/{idapp}/idapp")
	suspend fun getComercioMiTarjeta(@Path("idapp") idApp: String,
									  @QueryMap options: Map<String, String>): Response<List<TDUComercioBeneficio>>
	/**
	 * This uses the same URL as getComercios, and only the decoded type differs, so the body must
	 * match a list of TDUEstadoComercio or Moshi conversion throws.
	 */
	@GET("api/comercios/{idapp}/idapp")
	suspend fun getComerciosGroupByEstado(@Path("idapp") idApp: String,
										   @QueryMap options: Map<String, String>): Response<List<TDUEstadoComercio>>

	@GET("api/favoritos")
	suspend fun getFavoritos(): Response<List<TDUComercioBeneficio>>

	/**
	 * postFavorito and deleteFavorito send the same single idbeneficio form field and differ only
	 * in HTTP method.
	 */
	@FormUrlEncoded
	@POST("api/favoritos")
	suspend fun postFavorito(@Field("idbeneficio") idBeneficio: Int): Response<TDUMensaje>

	@FormUrlEncoded
	@HTTP(method = "DELETE", path = "api/favoritos", hasBody = true)
	suspend fun deleteFavorito(@Field("idbeneficio") idBeneficio: Int): Response<TDUMensaje>

	/**
	 * programa and tarjeta become path segments and are URL-encoded by Retrofit, so slashes inside
	 * them do not add segments.
	 */
	@GET("api/{programa}/NumTarjeta/{tarjeta}")
	suspend fun getVerifyCard(@Path("programa") programa: String,
							  @Path("tarjeta") tarjeta: String): Response<PreRegistroResponse>

	/**
	 * idBeneficio fills the path, and options adds query parameters as in getComercios.
	 */
	@GET("api/sucursales/{idbeneficio}/beneficio")
	suspend fun getSucursales(@Path("idbeneficio") idBeneficio: Int,
							  @QueryMap options: Map<String, String>): Response<List<TDUSucursal>>

	@GET("api/sucursales/{idsucursal}")
	suspend fun getSucursal(@Path("idsucursal") idSucursal: Int): Response<TDUSucursal>

	/**
	 * postCodigo and postRedencion send the same three form fields and differ only in path and
	 * reply type.
	 */
	@FormUrlEncoded
	@POST("api/codigo")
	suspend fun postCodigo(@Field("idbeneficio") idBeneficio: Int,
							@Field("latitud") latitud: Double,
							@Field("longitud") longitud: Double): Response<TDUCodigo>

	@FormUrlEncoded
	@POST("api/redencion")
	suspend fun postRedencion(@Field("idbeneficio") idBeneficio: Int,
							   @Field("latitud") latitud: Double,
							   @Field("longitud") longitud: Double): Response<TDURedencion>

	@GET("api/TDU/perfil")
	suspend fun getUserProfile(): Response<TDUUserProfile>

	@GET("api/mitarjeta")
	suspend fun getMiTarjeta(): Response<TDUSocio>

	/**
	 * Nothing here checks that new1 equals new2; all three strings go to the server as form
	 * fields.
	 */
	@FormUrlEncoded
	@POST("api/TDU/cambiarpassword")
	suspend fun postCambiaPassword(@Field("anteriorpwd") current: String,
								   @Field("nuevopwd") new1: String,
								   @Field("confirmanuevopwd") new2: String): Response<TDUMensaje>

	/**
	 * The leading slash makes Retrofit resolve this path from the host root, dropping any path
	 * part of the base URL.
	 */
	@FormUrlEncoded
	@POST("/api/TDU/notificacion")
	suspend fun postNotification(@Field("idplataforma") idPlataforma: Int,
								  @Field("token") token: String): Response<TDUMensaje>

	/**
	 * date is inserted as given into the last path segment, so its format is whatever the caller
	 * supplies.
	 */
	@GET("api/customapp/{idapp}/idapp/{idplataforma}/{date}")
	suspend fun getCustomUI(@Path("idapp") idApp: String, @Path("idplataforma") idPlataforma: Int, @Path("date") date:String): Response<CustomUIResult>

	/* Con autenticación */
	@GET("api/customapp/{idapp}/idapp/{idplataforma}/{date}")
	suspend fun getCustomUIAuth(@Header("Authorization") token: String, @Path("idapp") idApp: String, @Path("idplataforma") idPlataforma: Int, @Path("date") date:String): Response<CustomUIResult>

}
