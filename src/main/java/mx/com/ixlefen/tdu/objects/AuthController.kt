/*
 * Signs the user in, refreshes the session token and changes the password against the API, using
 * UserPreferences as the store for credentials, user id and token. signIn encrypts the password,
 * posts a login request and on success saves the credentials, id and token, then registers the FCM
 * token if one is stored. verifyCredentials replays the saved credentials to get a fresh token,
 * changePassword sends both passwords encrypted and saves the new one, and signOut clears the
 * stored session.
 */
package mx.com.ixlefen.tdu.objects

import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.service.ApiError
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.service.dto.LoginRequest
import mx.com.ixlefen.tdu.tools.CryptoHandler

/**
 * This class handles the credentials verification and sign in of the user. The credentials are being
 * verified in the api every time needed and that way keeps a session.
 */
object AuthController {

    private val apiHelper = ApiHelper(RetrofitClient.apiService)
    private var isSignedIn = false

    fun setSignedIn(isSignedIn: Boolean){
        AuthController.isSignedIn = isSignedIn
    }

    /**
     * Signed-in state comes only from both stored credentials being non-null, not from the
     * isSignedIn field.
     */
    fun isSignedIn(): Boolean = (UserPreferences.username != null && UserPreferences.password != null)

    /**
     * Any encryption failure becomes null, which callers turn into ApiError.InvalidData.
     */
    private fun passwordHash(password: String): String? =
        try { CryptoHandler.encrypt(password) } catch (e: Exception) { null }


    private fun saveCredentials(username: String, password: String) {
        UserPreferences.username = username
        UserPreferences.password = password
    }

    private fun saveNewPassword(newPassword: String) { UserPreferences.password = newPassword }

    suspend fun signIn(username: String, password: String): ApiError? {

        val hashedPassword = passwordHash(password) ?: return ApiError.InvalidData

        // The password sent and later stored is the encrypted one.
        val loginRequest = LoginRequest(
            "YOUR_APP_KEY",
            UserPreferences.deviceId,
            2,
            username,
            hashedPassword
        )

        when (val result = apiHelper.postLogin(loginRequest)) {
            is ApiResult.Success -> {
                // Stored encrypted, so verifyCredentials can resend it unchanged.
                saveCredentials(username, hashedPassword)
                UserPreferences.userId = result.data.idSocio
                UserPreferences.token = result.data.token
                // Without an FCM token the sign-in still counts as a success and returns null.
                val fcmToken = UserPreferences.fcmToken ?: return null
                // The notification result is not checked; signIn returns null whatever it gives.
                apiHelper.postNotification(fcmToken)
            }
            is ApiResult.Error -> return result.error
        }

        return null
    }

    // Verifies if user and password are up to date and are correct.
    suspend fun verifyCredentials() {
        if(!isSignedIn()) return

        val loginRequest = LoginRequest(
            "YOUR_APP_KEY",
            UserPreferences.deviceId,
            2,
            UserPreferences.username,
            UserPreferences.password
        )

        // On success only the token is refreshed; user id and credentials stay as saved.
        when (val result = apiHelper.postLogin(loginRequest)) {
            is ApiResult.Success -> {
                UserPreferences.token = result.data.token
            }
            // Only the server's refusal (a 400) signs out; a network or server failure keeps
            // the stored credentials.
            is ApiResult.Error -> { if (result.error == ApiError.BadRequest && UserPreferences.username != null) signOut() }
        }
    }

    suspend fun changePassword(current: String, new: String): ApiError? {
        val hashedCurrentPassword = passwordHash(current)
        val hashedNewPassword = passwordHash(new)
        // Neither password is sent unless both encrypt.
        if (hashedCurrentPassword == null || hashedNewPassword == null)
            return ApiError.InvalidData

        when (val result = apiHelper.postCambiaPassword(hashedCurrentPassword, hashedNewPassword)) {
            is ApiResult.Success -> saveNewPassword(hashedNewPassword)
            is ApiResult.Error -> return result.error
        }

        return null
    }

    /**
     * Clears every session value read by isSignedIn and verifyCredentials, and resets the add-card
     * attempts.
     */
    fun signOut() {
        UserPreferences.username = null
        UserPreferences.password = null
        UserPreferences.userId = null
        UserPreferences.token = null
        UserPreferences.userFavorites = null
        UserPreferences.dateCustomUI = null
        UserPreferences.resetAddCardAttempt()
    }

}
