/*
 * Collects stateless Android helpers in a singleton object. They draw shaped backgrounds, render
 * codes to bitmaps, measure text, read a device identifier and toggle a loading indicator. They
 * also open links and dialogs and measure the visible map area. The methods work independently,
 * except that getDeviceID consults isEmulator and openRedemNoAuthDialog passes its shown dialog to
 * setupUIDialog. Display density comes from UserPreferences and button colours come from
 * CustomUIHelper; the object itself holds no state.
 */
package mx.com.ixlefen.tdu.tools

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.android.gms.maps.GoogleMap
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder

import kotlin.math.pow
import kotlin.math.sqrt

import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.listeners.DialogListener
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.models.enums.TypeCode

object Helpers {

    fun setRedemViewBackground(view: View, backgroundColor: Int) {
        // The radius is scaled by display density, so at density 3 it is 30 pixels.
        val borderRadius = 10 * UserPreferences.displayDensity
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left in that order, so only the bottom-left corner is rounded.
        shape.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, borderRadius, borderRadius)
        shape.setColor(backgroundColor)
        view.background = shape
    }


    fun generateImageCode(code: String, typeCode: TypeCode, width: Int, height: Int): Bitmap {
        val multiFormatWriter = MultiFormatWriter()
        // The barcode symbology comes from the TypeCode's format, and the matrix is requested at
        // the given pixel size.
        val bitMatrix = multiFormatWriter.encode(code, typeCode.format, width, height)
        val barcodeEncoder = BarcodeEncoder()
        return barcodeEncoder.createBitmap(bitMatrix)
    }

    /**
     * Measures a detached TextView to predict how tall the text will be once it wraps within the
     * given width.
     */
    fun getHeigthOfTextView(context: Context, text: String, textSize: Float, width: Int): Int {
        val textView = TextView(context)
        textView.text = text
        // The Kotlin property setter calls setTextSize(float), which treats the value as scaled
        // pixels (sp).
        textView.textSize = textSize

        // AT_MOST caps the width so long text wraps onto more lines, while UNSPECIFIED leaves the
        // height free to grow with those lines.
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        return textView.measuredHeight
    }

    fun createBackground(color: String): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        // The 40 is in raw pixels and is not scaled by density.
        shape.cornerRadius = 40f
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        shape.setColor(Color.parseColor(color))
        return shape
    }

    fun isEmulator(): Boolean {
        // Returns true if any single marker in the build fingerprint, model, manufacturer,
        // brand/device or product matches a known emulator pattern.
        return (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || ( Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk" == Build.PRODUCT)
    }

    /**
     * On emulators a fixed literal is returned instead of the secure ANDROID_ID setting.
     */
    fun getDeviceID(activity: Activity): String = if (this.isEmulator()) {
        "ABCDEFGHI"
    } else {
        Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun toogleLoading(activity: Activity, progressBar: ProgressBar, networkState: NetworkState) {
        if (networkState == NetworkState.LOADING) {
            // While loading, the whole window stops receiving touches, so the user cannot start
            // another action.
            activity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            progressBar.visibility = View.VISIBLE
        } else {
            // Any state other than LOADING restores touch input and hides the bar, and shows an
            // error toast only when the state carries a message.
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            progressBar.visibility = View.GONE
            networkState.message?.let {
                ToastMessage.showErrorMessage(activity, it, Toast.LENGTH_LONG)
            }
        }
    }

    /**
     * This variant leaves window touch handling unchanged and shows its message as a short toast.
     */
    fun toogleLoading(context: Context, progressBar: ProgressBar, networkState: NetworkState) {
        if (networkState == NetworkState.LOADING) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
            networkState.message?.let {
                ToastMessage.showErrorMessage(context, it, Toast.LENGTH_SHORT)
            }
        }
    }

    fun openBrowser(activity: Activity, urlString: String) {
        val normalized = if (!urlString.startsWith("http://", true) && !urlString.startsWith("https://", true))
            "http://$urlString" else urlString
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(normalized))
        // If no app can handle the intent, nothing happens and no error is shown.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    /**
     * The dialog has no buttons, so the user closes it by the usual back or outside-tap dismissal;
     * a null title or message is allowed.
     */
    fun openRedemMessageDialog(context: Context, title: String?, message: String?) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.AlertDialogCustom)
        with(builder) {
            setTitle(title)
            setMessage(message)
            show()
        }
    }

    fun openRedemNoAuthDialog(context: Context, listener: DialogListener) {
        val builder = AlertDialog.Builder(context)
        with(builder)
        { setTitle(R.string.dialog_redemption_title)
            setMessage(R.string.dialog_redemption_message)
            // The positive button calls leftClick and the negative button calls rightClick.
            setPositiveButton(R.string.dialog_redemption_login) { _, _ -> listener.leftClick() }
            setNegativeButton(R.string.dialog_redemption_buycard) { _, _ -> listener.rightClick() }
            val dialog = create()
            dialog.show()
            // Styling must come after show(), because AlertDialog creates its buttons only once it
            // is shown, and getButton would return null before that.
            setupUIDialog(dialog)
        }
    }

    private fun setupUIDialog(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).run {
            setTextColor(CustomUIHelper.getAlertButtonTextColor())
            backgroundTintList = CustomUIHelper.getAlertButtonBackground()
            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The 30-pixel left margin separates the positive button from the negative one next to
            // it.
            layoutParams.setMargins(30,0,0,0)
            setLayoutParams(layoutParams)
        }

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).run {
            setTextColor(CustomUIHelper.getAlertButtonTextColor())
            backgroundTintList = CustomUIHelper.getAlertButtonBackground()
        }
    }

    /**
     * Returns the given location unchanged when it is non-null; otherwise it builds one at the
     * given coordinates.
     */
    fun getFallbackLocation(location: Location?, latitude: Double, longitude: Double) =
            location ?: run {
                val provider = Location("TDUProvider")
                provider.latitude = latitude
                provider.longitude = longitude
                provider
            }

    // Half of the diagonal of the visible map region, in kilometres
    fun getDistanceInKm(map: GoogleMap) : Double {
        val d1 = FloatArray(1)
        val d2 = FloatArray(1)

        val visibleRegion = map.projection.visibleRegion

        val farRight = visibleRegion.farRight
        val farLeft = visibleRegion.farLeft
        val nearRight = visibleRegion.nearRight
        val nearLeft = visibleRegion.nearLeft

        val leftMidLatitude = (farLeft.latitude + nearLeft.latitude) / 2
        val rightMidLatitude = (farRight.latitude + nearRight.latitude) / 2
        val farMidLongitude = (farRight.longitude + farLeft.longitude) / 2
        val nearMidLongitude = (nearRight.longitude + nearLeft.longitude) / 2

        // d1 is the horizontal width in metres, measured between the left and right edges at their
        // mid latitudes.
        Location.distanceBetween(leftMidLatitude, farLeft.longitude, rightMidLatitude, farRight.longitude, d1)
        // d2 is the vertical height in metres, measured along the right edge between the far and
        // near midpoints of longitude.
        Location.distanceBetween(farRight.latitude, farMidLongitude,
                nearRight.latitude, nearMidLongitude, d2)

        // The diagonal is found by Pythagoras. A width of 3000 m and a height of 4000 m give a
        // 5000 m diagonal, which halves to 2500 m, or 2.5 km.
        return sqrt(d1[0].toDouble().pow(2) + d2[0].toDouble().pow(2)) / 2 / 1000
    }

    fun getPixelsFromDp(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density;
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (dp * scale + 0.5f).toInt()
    }
}
