/*
 * Builds the back face of a digital card at a fixed pixel size. The edition's second image
 * supplies the background and the text colour. The store name and promotion are shown as text, and
 * the card number is drawn as a CODE_128 barcode. The terms box gets whatever height remains after
 * the other texts are measured, and it scrolls when the terms overflow that height.
 */
package mx.com.ixlefen.tdu.ui.digitalcard

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.text.method.ScrollingMovementMethod
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.databinding.FragmentBackCardBinding
import mx.com.ixlefen.tdu.models.Member
import mx.com.ixlefen.tdu.models.StoreBenefit
import mx.com.ixlefen.tdu.models.enums.TypeCode
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.tools.Helpers

/**
 * The size, the store benefit and the member are kept in the arguments, so the fragment manager
 * can recreate the fragment through its no-argument constructor.
 */
class BackCardFragment() : Fragment() {

    /**
     * StoreBenefit and Member go into the bundle as parcelables and are read back on each access
     * by the getters below.
     */
    constructor(width: Int, height: Int, storeBenefit: StoreBenefit, member: Member) : this() {
        arguments = bundleOf("width" to width, "height" to height, "storeBenefit" to storeBenefit, "member" to member)
    }

    private val width get() = requireArguments().getInt("width")
    private val height get() = requireArguments().getInt("height")
    /**
     * The `!!` throws if the bundle lacks this entry, and requireArguments throws if the fragment
     * has no arguments at all.
     */
    private val storeBenefit get() = requireArguments().getParcelable<StoreBenefit>("storeBenefit")!!
    private val member get() = requireArguments().getParcelable<Member>("member")!!
    private lateinit var fragmentBinding: FragmentBackCardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is inflated with the fragment's own layoutInflater rather than the inflater
        // parameter.
        fragmentBinding = FragmentBackCardBinding.inflate(layoutInflater, container, false)

        fragmentBinding.lifecycleOwner = viewLifecycleOwner

        // The whole detail layout takes exactly the width and height the adapter received, so
        // every derived size below scales from them.
        fragmentBinding.layoutBackDetail.layoutParams = RelativeLayout.LayoutParams(width, height)

        // The back uses images[1]; an edition with fewer images keeps the layout's defaults.
        member.digitalCard?.cardEdition?.images?.getOrNull(1)?.let {
            Glide.with(requireContext()).load(it.imageBaseURL)
                .into(fragmentBinding.imgCardDetailBack)
            // The colour is applied only when the second image exists; otherwise the texts keep
            // the colours set in the layout.
            setupFontColorBack(it.fontHexColor)
        }

        // Empty strings stand in for missing values only for height measurement; the text views
        // below receive the raw nullable values.
        val storeName = storeBenefit.store?.name ?: ""
        val promoTitle = storeBenefit.benefit?.largePromo ?: ""

        val heightTerms = calculateHeightTerms(storeName, promoTitle)

        fragmentBinding.cardStoreName.text = storeBenefit.store?.name
        fragmentBinding.cardPromotion.text = storeBenefit.benefit?.largePromo

        // The digital card's formatted number takes precedence, then the member's own, then an
        // empty string.
        val cardNumberText = member.digitalCard?.cardNumberFormatted ?: member.cardNumberFormatted ?: ""

        // The barcode is 80% of the card width and 120 tall, so a width of 1000 gives an 800×120
        // image.
        val img = Helpers.generateImageCode(
            cardNumberText,
            TypeCode.CODE_128,
            (width * 0.80).toInt(),
            120
        )

        fragmentBinding.imgCardNumberCode.setImageBitmap(img)

        // The terms box is 95% of the card width and sits directly below the promotion text.
        val lParams =
            RelativeLayout.LayoutParams((width * 0.95).toInt(), heightTerms)
        lParams.addRule(RelativeLayout.BELOW, R.id.cardPromotion)

        fragmentBinding.cardTerms.layoutParams = lParams

        fragmentBinding.cardTerms.text = storeBenefit.benefit?.terms
        fragmentBinding.cardTerms.movementMethod = ScrollingMovementMethod()

        val str1 = CustomUIHelper.getTextLegalCard1() ?: ""
        val str2 = CustomUIHelper.getTextLegalCard2() ?: ""

        fragmentBinding.cardLegal.text = "$str1 $str2"

        return fragmentBinding.root
    }

    private fun setupFontColorBack(strColor: String?) {
        // A null colour falls back to dark grey, while a string that Color.parseColor cannot read
        // throws IllegalArgumentException.
        val colorFont = strColor?.let { Color.parseColor(it) } ?: Color.DKGRAY
        fragmentBinding.cardStoreName.setTextColor(colorFont)
        fragmentBinding.cardPromotion.setTextColor(colorFont)
        fragmentBinding.cardTerms.setTextColor(colorFont)
        fragmentBinding.cardLegal.setTextColor(colorFont)
    }

    // Height left for the terms after the store name, promotion, legal text and a fixed margin
    private fun calculateHeightTerms(stringStore: String, stringPromo: String): Int {
        // All three texts are measured at the full card width with sizes 16, 13 and 10.
        val heightStore = Helpers.getHeigthOfTextView(
            requireContext(), stringStore, 16f, width
        )
        val heightPromotion = Helpers.getHeigthOfTextView(
            requireContext(), stringPromo, 13f, width
        )
        val str1 = CustomUIHelper.getTextLegalCard1() ?: ""
        val str2 = CustomUIHelper.getTextLegalCard2() ?: ""
        val heightLegal = Helpers.getHeigthOfTextView(
            requireContext(), "$str1 $str2", 10f, width
        )

        // For example, a height of 1200 with measured heights of 60, 80 and 100 leaves 1200 − 460
        // = 740 for the terms.
        return (height - (heightStore + heightPromotion + heightLegal + 220))
    }

}
