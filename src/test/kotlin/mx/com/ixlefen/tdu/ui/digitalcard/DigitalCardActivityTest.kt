package mx.com.ixlefen.tdu.ui.digitalcard

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import mx.com.ixlefen.tdu.MainActivity
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.ui.launchAsMember
import mx.com.ixlefen.tdu.ui.dialogs.CodeDialogFragment
import mx.com.ixlefen.tdu.ui.mycard.MyCardFragment
import mx.com.ixlefen.tdu.ui.mycard.MyCardListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DigitalCardActivityTest {
    private val device = Device()

    private fun settleUntil(done: () -> Boolean) = device.until(done = done)

    private fun text(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    private fun ImageView.bitmap() = (drawable as BitmapDrawable).bitmap

    @Test
    fun aDigitalCardRedemptionShowsTheCardAndFetchesACodeShownAsQrAndBarcode() {
        device.launchAsMember("ana.lopez@example.com", "AnaTdu2024")
        fun myCard() = (device.activities.filterIsInstance<MainActivity>().single().supportFragmentManager
            .findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.single() as MyCardFragment
        fun list() = myCard().requireView().findViewById<RecyclerView>(R.id.benefitsList)
        settleUntil { device.activities.any { it is MainActivity } && (list().adapter?.itemCount ?: 0) > 0 }
        val position = (list().adapter as MyCardListAdapter).currentList.indexOfFirst { it.benefitId == 101 }
        list().scrollToPosition(position)
        settleUntil { list().findViewHolderForAdapterPosition(position) != null }
        list().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.imgRedem).performClick()
        settleUntil { device.top is DigitalCardActivity }

        val card = device.top as DigitalCardActivity
        assertTrue(card.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        assertEquals("4000 1234 1234 1234", card.findViewById<TextView>(R.id.cardNumber).text.toString())
        assertEquals("ANA LOPEZ GARCIA", card.findViewById<TextView>(R.id.cardHolderName).text.toString())
        card.findViewById<ViewPager2>(R.id.pagerCard).currentItem = 1
        settleUntil { card.findViewById<View>(R.id.cardStoreName) != null }
        assertEquals("La Cocina de Doña Lupe", card.findViewById<TextView>(R.id.cardStoreName).text.toString())
        assertEquals("15% de descuento en el consumo total", card.findViewById<TextView>(R.id.cardPromotion).text.toString())
        assertEquals("4000 1234 1234 1234", text(card.findViewById<ImageView>(R.id.imgCardNumberCode).bitmap()))

        card.findViewById<View>(R.id.btnBarcode).performClick()
        settleUntil { card.supportFragmentManager.findFragmentByTag(CodeDialogFragment.TAG)?.view != null }
        val dialog = card.supportFragmentManager.findFragmentByTag(CodeDialogFragment.TAG)!!.requireView()
        val code = dialog.findViewById<TextView>(R.id.codeText).text.toString()
        assertTrue(code, code.matches(Regex("TDU101-[A-Z0-9]{8}")))
        val pager = dialog.findViewById<ViewPager2>(R.id.pagerCode)
        val pages = pager.getChildAt(0) as RecyclerView
        assertEquals(2, pages.adapter!!.itemCount)
        assertEquals(code, text(pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.imgCode).bitmap()))
        pager.currentItem = 1
        settleUntil { pages.findViewHolderForAdapterPosition(1) != null }
        assertEquals(code, text(pages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.imgCode).bitmap()))

        card.onBackPressedDispatcher.onBackPressed() // back is disabled; the close button ends it
        assertTrue(!card.isFinishing)
        card.findViewById<View>(R.id.btnClose).performClick()
        settleUntil { device.top is MainActivity }
        assertTrue(device.top is MainActivity)
    }
}
