/*
 * Lets an info window's views receive touches. While the window set by setMarkerWithInfoWindow is
 * shown, each touch is offered to it first, and the map gets the touch only if the window declines
 * it.
 */
package mx.com.ixlefen.tdu.ui.mappin

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MapWrapperLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var map: GoogleMap? = null
    private var bottomOffsetPixels = 0
    private var marker: Marker? = null
    private var infoWindow: View? = null

    fun initLayout(map: GoogleMap, bottomOffsetPixels: Int) {
        this.map = map
        this.bottomOffsetPixels = bottomOffsetPixels
    }

    fun setMarkerWithInfoWindow(marker: Marker, infoWindow: View) {
        this.marker = marker
        this.infoWindow = infoWindow
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val map = map
        val marker = marker
        val infoWindow = infoWindow
        if (map != null && marker != null && infoWindow != null && marker.isInfoWindowShown) {
            val point = map.projection.toScreenLocation(marker.position)
            val copy = MotionEvent.obtain(ev)
            // Maps screen coordinates into the window's own: the window sits centred over the
            // marker's point, with its bottom bottomOffsetPixels above it. E.g. width 200, height
            // 100, offset 20, marker at (500,400): the shift is (-400,-280), so a touch at
            // (450,300) lands at (50,20).
            copy.offsetLocation(
                (infoWindow.width / 2 - point.x).toFloat(),
                (infoWindow.height + bottomOffsetPixels - point.y).toFloat()
            )
            val handled = infoWindow.dispatchTouchEvent(copy)
            copy.recycle()
            if (handled) {
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
