/*
 * Follows a member's redemption into DigitalCardActivity. The first test opens it from the card
 * list, reads the card and store pages, and decodes the card number and the fetched code from
 * their images. It then checks that back leaves the card open, that a copy rebuilt from saved
 * state shows the store again, and that closing returns to the main screen. The second test opens
 * it from a benefit's terms and checks that closing it, visiting the branches and going back shows
 * the card only once. Most waiting goes through settleUntil, which passes its condition to the
 * device's until.
 */
package mx.com.ixlefen.tdu.ui.digitalcard

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.time.Duration
import mx.com.ixlefen.tdu.MainActivity
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.models.StoreType
import mx.com.ixlefen.tdu.ui.detailbranch.DetailBranchFragment
import mx.com.ixlefen.tdu.ui.detailterms.DetailTermsFragment
import mx.com.ixlefen.tdu.ui.dialogs.CodeDialogFragment
import mx.com.ixlefen.tdu.ui.directory.DirectoryListFragment
import mx.com.ixlefen.tdu.ui.launchAsMember
import mx.com.ixlefen.tdu.ui.mycard.MyCardFragment
import mx.com.ixlefen.tdu.ui.mycard.MyCardListAdapter
import mx.com.ixlefen.tdu.ui.row
import mx.com.ixlefen.tdu.ui.screen
import mx.com.ixlefen.tdu.ui.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DigitalCardActivityTest {
    private val device = Device()

    private fun settleUntil(done: () -> Boolean) = device.until(done = done)

    /**
     * Decodes the one barcode or QR code in the bitmap: getPixels copies the pixels row by row
     * with a stride equal to the width, HybridBinarizer turns their luminance into black and
     * white, and MultiFormatReader tries the formats it knows, throwing when it finds none.
     */
    private fun text(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    /**
     * Assumes the ImageView holds a BitmapDrawable; any other drawable makes the cast fail.
     */
    private fun ImageView.bitmap() = (drawable as BitmapDrawable).bitmap

    @Test
    fun aDigitalCardRedemptionShowsTheCardAndFetchesACodeShownAsQrAndBarcode() {
        device.launchAsMember("ana.lopez@example.com", "AnaTdu2024")
        // single() fails unless exactly one MainActivity is open and its nav host holds exactly
        // one child fragment, which must be a MyCardFragment.
        fun myCard() = (device.activities.filterIsInstance<MainActivity>().single().supportFragmentManager
            .findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.single() as MyCardFragment
        fun list() = myCard().requireView().findViewById<RecyclerView>(R.id.benefitsList)
        settleUntil { device.activities.any { it is MainActivity } && (list().adapter?.itemCount ?: 0) > 0 }
        // indexOfFirst gives -1 when benefit 101 is not listed, and then no row is found below.
        val position = (list().adapter as MyCardListAdapter).currentList.indexOfFirst { it.benefitId == 101 }
        list().scrollToPosition(position)
        // A RecyclerView only binds rows near the visible area, so the test waits until the
        // scrolled-to row has a holder before tapping its redeem image.
        settleUntil { list().findViewHolderForAdapterPosition(position) != null }
        list().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.imgRedem).performClick()
        settleUntil { device.top is DigitalCardActivity }

        val card = device.top as DigitalCardActivity
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
        assertTrue(card.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        assertEquals("4000 1234 1234 1234", card.findViewById<TextView>(R.id.cardNumber).text.toString())
        assertEquals("ANA LOPEZ GARCIA", card.findViewById<TextView>(R.id.cardHolderName).text.toString())
        card.findViewById<ViewPager2>(R.id.pagerCard).currentItem = 1
        // ViewPager2 creates the second page's views only after switching to it, so the store name
        // is waited for.
        settleUntil { card.findViewById<View>(R.id.cardStoreName) != null }
        assertEquals("La Cocina de Doña Lupe", card.findViewById<TextView>(R.id.cardStoreName).text.toString())
        assertEquals("15% de descuento en el consumo total", card.findViewById<TextView>(R.id.cardPromotion).text.toString())
        assertEquals("4000 1234 1234 1234", text(card.findViewById<ImageView>(R.id.imgCardNumberCode).bitmap()))

        card.findViewById<View>(R.id.btnBarcode).performClick()
        settleUntil { card.supportFragmentManager.findFragmentByTag(CodeDialogFragment.TAG)?.view != null }
        val dialog = card.supportFragmentManager.findFragmentByTag(CodeDialogFragment.TAG)!!.requireView()
        val code = dialog.findViewById<TextView>(R.id.codeText).text.toString()
        // The code is expected as TDU101- followed by eight capitals or digits; the code itself is
        // the failure message.
        assertTrue(code, code.matches(Regex("TDU101-[A-Z0-9]{8}")))
        val pager = dialog.findViewById<ViewPager2>(R.id.pagerCode)
        // ViewPager2's first child is its internal RecyclerView, which gives access to each page's
        // holder.
        val pages = pager.getChildAt(0) as RecyclerView
        assertEquals(2, pages.adapter!!.itemCount)
        // Both pages, the QR and the barcode by the test's name, must decode to the code shown as
        // text.
        assertEquals(code, text(pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.imgCode).bitmap()))
        pager.currentItem = 1
        settleUntil { pages.findViewHolderForAdapterPosition(1) != null }
        assertEquals(code, text(pages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.imgCode).bitmap()))

        card.onBackPressedDispatcher.onBackPressed() // back is disabled; the close button ends it
        assertTrue(!card.isFinishing)

        // Recreated from its saved state (rotation, process restore), the card shows again.
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(card, it) }
        // The new activity gets the original intent plus the saved bundle; idling the main looper
        // for 500 ms lets its posted work run before the store name is read.
        val restored = Robolectric.buildActivity(DigitalCardActivity::class.java, card.intent).setup(saved).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("La Cocina de Doña Lupe", restored.findViewById<TextView>(R.id.cardStoreName).text.toString())

        card.findViewById<View>(R.id.btnClose).performClick()
        settleUntil { device.top is MainActivity }
        assertTrue(device.top is MainActivity)
    }

    @Test
    fun aRedemptionFromTheTermsOpensTheCardOnceEvenAfterTheBranchesAndBack() {
        device.launchAsMember("ana.lopez@example.com", "AnaTdu2024")
        settleUntil { device.top is MainActivity }
        val main = device.top as MainActivity
        main.findViewById<View>(R.id.directoryListFragment).performClick()
        fun spinner() = main.view<Spinner>(R.id.girosSpinner)
        settleUntil { main.screen is DirectoryListFragment && spinner().count > 1 }
        spinner().setSelection((0 until spinner().count).indexOfFirst { (spinner().getItemAtPosition(it) as StoreType).name == "Restaurantes" })
        settleUntil { main.view<RecyclerView>(R.id.benefitsList).childCount == 1 }
        main.view<RecyclerView>(R.id.benefitsList).row(0).findViewById<View>(R.id.benefitContainer).performClick()
        settleUntil { main.screen is DetailTermsFragment }
        main.view<View>(R.id.imgRedem).performClick()
        settleUntil { device.top is DigitalCardActivity }
        device.top.findViewById<View>(R.id.btnClose).performClick()
        settleUntil { device.top is MainActivity }

        // clickMenuItem fires the activity's options menu item, as a tap on the branches icon
        // would.
        shadowOf(main).clickMenuItem(R.id.detailBranchMenu)
        settleUntil { main.screen is DetailBranchFragment }
        main.onBackPressedDispatcher.onBackPressed()
        settleUntil { main.screen is DetailTermsFragment && main.screen.view != null }
        // A condition that never holds lets 1500 ms pass, which gives a second opening of the card
        // time to show up.
        device.until(1500) { false }
        // device.shown is expected to list DigitalCardActivity once, from the redemption before
        // the branches.
        assertEquals(1, device.shown.count { it == "DigitalCardActivity" })
    }
}
