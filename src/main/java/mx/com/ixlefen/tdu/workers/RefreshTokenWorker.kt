/*
 * Refreshes the session token in the background by logging in again with the username and password
 * held in UserPreferences. doWork runs the refresh on the IO dispatcher, and on a successful
 * response the new token is written back into UserPreferences. Any exception makes the work fail.
 * Missing credentials or an error response still end in success.
 */
package mx.com.ixlefen.tdu.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.service.dto.LoginRequest

class RefreshTokenWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    private val TAG = javaClass.simpleName

    private val apiHelper: ApiHelper

    init {
        // One ApiHelper is built per worker instance, over the shared RetrofitClient.apiService.
        apiHelper = ApiHelper(RetrofitClient.apiService)
    }

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                // A thrown exception ends this run with failure rather than retry.
                refreshTokenFromRemote()
            } catch (throwable: Exception) {
                Log.e(TAG, "Error refreshing token", throwable)
                return@withContext Result.failure()
            }


            // This block only reads the token for logging, so success is returned whether or not a
            // token is stored.
            try {
                val token = UserPreferences.token
                // Only log whether a token is present, never its contents
                Log.d(TAG, (token != null).toString())
                return@withContext Result.success()
            } catch (throwable: Exception) {
                Log.e(TAG, "Error refreshing token", throwable)
                return@withContext Result.failure()
            }
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return super.getForegroundInfo()
    }

    private suspend fun refreshTokenFromRemote(){
        // Without stored credentials there is nothing to log in with
        if (UserPreferences.username == null || UserPreferences.password == null) return

        val response = apiHelper.postLogin(LoginRequest(
            "YOUR_APP_KEY",
            UserPreferences.deviceId,
            2,
            UserPreferences.username,
            UserPreferences.password
        ))

        // Only a Success replaces the token; an Error leaves the previous one as it was.
        when (response) {
            is ApiResult.Success -> UserPreferences.token = response.data.token
            is ApiResult.Error -> Log.d(TAG, "Error ${response.error.message}")
        }
    }
}
