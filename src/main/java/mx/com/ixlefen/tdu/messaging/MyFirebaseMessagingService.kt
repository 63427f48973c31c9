/*
 * Turns Firebase data messages into system notifications and sends refreshed push tokens to the
 * backend. onMessageReceived reads title, message, idBeneficio and imageURL from the data payload
 * and fetches the image with getBitmapfromUrl. It then passes everything to sendNotification,
 * which builds a tap intent carrying the benefit id, registers the channel and posts the
 * notification. onNewToken stores the token in UserPreferences and, when a user is signed in,
 * posts it through ApiHelper on an IO coroutine.
 */
package mx.com.ixlefen.tdu.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mx.com.ixlefen.tdu.MainActivity
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.objects.AuthController
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.ui.launcher.LauncherActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Coroutine scope on the IO dispatcher that onNewToken uses to send the token off the calling
     * thread.
     */
    private val backgroundScope = CoroutineScope(Dispatchers.IO)
    val TAG = javaClass.simpleName

    /**
     * Channel id that sendNotification registers and uses for every notification it builds.
     */
    val ANDROID_CHANNEL_ID: String = "mx.com.ixlefen.TDU.ANDROID"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Get data from message
        val title = remoteMessage.data["title"]
        val message = remoteMessage.data["message"]
        // The benefit id comes as a decimal string, and a missing one becomes 0 below. A
        // non-numeric value makes parseInt throw NumberFormatException.
        val idBeneficio = remoteMessage.data["idBeneficio"]

        // Send notification
        if (title != null && message != null) {
            // The image download blocks the calling thread. It returns null when imageURL is
            // absent or the fetch fails, and the notification is still posted without a picture.
            val image = getBitmapfromUrl(remoteMessage.data["imageURL"])
            sendNotification(
                title,
                message,
                if (idBeneficio != null) java.lang.Integer.parseInt(idBeneficio) else 0,
                image
            )
        }
    }


    /**
     * Opens an HttpURLConnection and decodes the response body into a Bitmap. It returns null for
     * a null URL or any exception, and decodeStream also returns null for data it cannot decode.
     */
    fun getBitmapfromUrl(imageUrl: String?): Bitmap? {
        if (imageUrl == null) {
            return null
        }
        try {
            val url = URL(imageUrl)
            val connection = url
                .openConnection() as HttpURLConnection
            connection.setDoInput(true)
            connection.connect()
            val input = connection.getInputStream()
            // Closing the stream releases the connection.
            return input.use { BitmapFactory.decodeStream(it) }

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    fun sendNotification(title: String, message: String, idBeneficio: Int, image: Bitmap?) {
        val bigPictureStyle = NotificationCompat.BigPictureStyle()
            .bigPicture(image)
            .bigLargeIcon(null as Bitmap?)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Taps open LauncherActivity when UserPreferences says the app is not running, and
        // MainActivity otherwise. CLEAR_TOP removes activities stacked above an existing instance.
        val intent: Intent =
            if (!UserPreferences.appIsRunning)
                Intent(applicationContext, LauncherActivity::class.java)
            else
                Intent(applicationContext, MainActivity::class.java)
        // A value of 0 here means the message carried no benefit id.
        intent.putExtra("notification_idbeneficio", idBeneficio)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)


        // Request code 0 is shared by every notification, so FLAG_UPDATE_CURRENT puts this
        // message's extras into the pending intent. FLAG_ONE_SHOT lets the intent fire only once.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0 /* Request code */, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O on. Creating a channel again with the
        // same id does not change its importance on devices that already have it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel =
                NotificationChannel(ANDROID_CHANNEL_ID, "Notification", importance)
            notificationChannel.description = "TDU"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.GREEN
            // The values are alternating off and on durations in milliseconds: wait 0, vibrate
            // 1000, pause 500, vibrate 1000.
            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val notificationBuilder = NotificationCompat.Builder(this, ANDROID_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_logo)
            .setContentTitle(title)
            .setStyle(bigPictureStyle)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setLargeIcon(image)
            .setWhen(System.currentTimeMillis())
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // The id is fixed, so each new notification replaces any earlier one still shown instead
        // of adding another.
        val notificationId = 3000
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // The token is stored whether or not a user is signed in. The server only receives it
        // below, when someone is signed in.
        UserPreferences.fcmToken = token

        if (AuthController.isSignedIn()) {
            // The upload runs in backgroundScope using an ApiHelper built on
            // RetrofitClient.apiService, so onNewToken returns without waiting for it.
            backgroundScope.launch {
                val helper = ApiHelper(RetrofitClient.apiService)
                helper.postNotification(token)
            }
        }

    }


}
