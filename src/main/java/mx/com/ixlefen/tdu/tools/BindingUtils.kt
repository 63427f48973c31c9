package mx.com.ixlefen.tdu.tools

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.models.enums.TypeCode
import mx.com.ixlefen.tdu.models.enums.TypeRedem

/*
 * Called directly by the binding classes, which pass null before their variables are set.
 */

/**
 * Custom UI files keep their name when downloaded again, so both Glide caches are skipped.
 */
fun loadImageFromPath(view: ImageView, uri: Uri?) {
    Glide.with(view)
        .load(uri)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .into(view)
}

fun loadLogo(view: ImageView, url: String?) {
    Glide.with(view).load(url).into(view)
}

fun loadHotDeal(view: ImageView, url: String?) {
    Glide.with(view).load(url).into(view)
}

fun toggleVisibility(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Only the visibility; the fragments show the error messages themselves.
 */
fun toggleProgressBar(view: ProgressBar, state: NetworkState?) {
    view.visibility = if (state == NetworkState.LOADING) View.VISIBLE else View.GONE
}

/**
 * The adapters install the switcher's factory when they create the holder. The file is decoded as
 * CustomUIHelper decodes its icons (setImageURI's ImageDecoder path fails under the JVM host).
 */
fun toggleFavourite(view: ImageSwitcher, isFavourite: Boolean) {
    val uri = if (isFavourite) CustomUIHelper.getFavsON() else CustomUIHelper.getFavsOFF()
    view.setImageDrawable(uri?.path?.let { Drawable.createFromPath(it) })
}

fun setRedemImage(view: ImageView, type: TypeRedem?) {
    loadImageFromPath(view, when (type) {
        TypeRedem.PHYSICALCARD -> CustomUIHelper.getRedemPhysicalCard()
        TypeRedem.DIGITALCARD -> CustomUIHelper.getRedemDigitalCard()
        TypeRedem.EMAILCOUPON -> CustomUIHelper.getRedemEmailCoupon()
        TypeRedem.WEBLINK -> CustomUIHelper.getRedemWebLink()
        null -> null
    })
}

fun setRedemBackground(view: View, type: TypeRedem?) {
    val color = when (type) {
        TypeRedem.PHYSICALCARD -> CustomUIHelper.getPlecaPhysicalCard()
        TypeRedem.DIGITALCARD -> CustomUIHelper.getPlecaDigitalCard()
        TypeRedem.EMAILCOUPON -> CustomUIHelper.getPlecaPrintedCoupon()
        TypeRedem.WEBLINK -> CustomUIHelper.getPlecaWebLInk()
        null -> return
    }
    Helpers.setRedemViewBackground(view, color)
}

fun setRedemText(view: TextView, type: TypeRedem?) {
    when (type) {
        TypeRedem.PHYSICALCARD -> {
            view.text = CustomUIHelper.getPlecaPhysicalCardText()
            view.setTextColor(CustomUIHelper.getPlecaPhysicalCardTextColor())
        }
        TypeRedem.DIGITALCARD -> {
            view.text = CustomUIHelper.getPlecaDigitalCardText()
            view.setTextColor(CustomUIHelper.getPlecaDigitalCardTextColor())
        }
        TypeRedem.EMAILCOUPON -> {
            view.text = CustomUIHelper.getPlecaPrintedCouponText()
            view.setTextColor(CustomUIHelper.getPlecaPrintedCouponTextColor())
        }
        TypeRedem.WEBLINK -> {
            view.text = CustomUIHelper.getPlecaWebLinkText()
            view.setTextColor(CustomUIHelper.getPlecaWebLInkTextColor())
        }
        null -> {}
    }
}

/**
 * The bind runs before the view is measured, so the bitmap has a fixed size: square for QR and
 * three times wider than high for Code 128. The ImageView scales it.
 */
fun generateCode(view: ImageView, code: String?, type: TypeCode?) {
    if (code == null || type == null) return
    val width = 600
    val height = if (type == TypeCode.QR_CODE) width else width / 3
    view.setImageBitmap(Helpers.generateImageCode(code, type, width, height))
}
