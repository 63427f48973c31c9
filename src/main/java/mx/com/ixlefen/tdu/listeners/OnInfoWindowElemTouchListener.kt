package mx.com.ixlefen.tdu.listeners

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.maps.model.Marker

/**
 * The info window is drawn as a static image, so every background change is followed by
 * showInfoWindow() to redraw it. A release inside the view confirms the click for the current
 * marker.
 */
abstract class OnInfoWindowElemTouchListener(
    private val view: View,
    private val bgDrawableNormal: Drawable,
    private val bgDrawablePressed: Drawable
) : View.OnTouchListener {

    private var marker: Marker? = null
    private var pressed = false

    fun setMarker(marker: Marker) {
        this.marker = marker
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.x < 0 || event.x > view.width || event.y < 0 || event.y > view.height) {
            endPress()
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startPress()
            MotionEvent.ACTION_UP -> if (endPress()) marker?.let { onClickConfirmed(view, it) }
            MotionEvent.ACTION_CANCEL -> endPress()
        }
        return true
    }

    private fun startPress() {
        if (pressed) return
        pressed = true
        view.background = bgDrawablePressed
        marker?.showInfoWindow()
    }

    private fun endPress(): Boolean {
        if (!pressed) return false
        pressed = false
        view.background = bgDrawableNormal
        marker?.showInfoWindow()
        return true
    }

    abstract fun onClickConfirmed(v: View, marker: Marker)
}
