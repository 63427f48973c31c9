/*
 * Shows the front of a digital membership card. It sizes the detail layout to the pixel dimensions
 * it was given, loads the first card-edition image with Glide and colours the text with that
 * image's font colour. It then fills in the number, prefix, validity and holder name from the
 * member. Every value is read back from the arguments bundle, so a recreated fragment shows the
 * same card.
 */
package mx.com.ixlefen.tdu.ui.digitalcard

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import mx.com.ixlefen.tdu.databinding.FragmentFrontCardBinding
import mx.com.ixlefen.tdu.models.Member

/**
 * width and height are in pixels and become the exact size of layoutFrontDetail, whatever its size
 * in the layout file. They and the member are kept in the arguments, so the fragment manager can
 * recreate the fragment through its no-argument constructor.
 */
class FrontCardFragment() : Fragment() {

    /**
     * bundleOf stores the member as a Parcelable, which matches the getParcelable read below.
     */
    constructor(width: Int, height: Int, member: Member) : this() {
        arguments = bundleOf("width" to width, "height" to height, "member" to member)
    }

    /**
     * These getters read the bundle on every access, and requireArguments throws
     * IllegalStateException if no arguments were ever set.
     */
    private val width get() = requireArguments().getInt("width")
    private val height get() = requireArguments().getInt("height")
    /**
     * The !! throws if the "member" key is absent or holds null.
     */
    private val member get() = requireArguments().getParcelable<Member>("member")!!

    private lateinit var fragmentBinding: FragmentFrontCardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBinding = FragmentFrontCardBinding.inflate(layoutInflater, container, false)
        fragmentBinding.lifecycleOwner = viewLifecycleOwner

        // A fresh LayoutParams replaces the inflated one, so any margins or rules from the layout
        // file are dropped along with its size.
        fragmentBinding.layoutFrontDetail.layoutParams = RelativeLayout.LayoutParams(
            width,
            height
        )

        val cardEdition = member.digitalCard?.cardEdition
        if (cardEdition != null) {
            val images = cardEdition.images
            // Only the first image is used, and with a null or empty list the text keeps its
            // layout colour and padding.
            if (images != null && images.isNotEmpty()) {
                val thumbImg = images[0]
                Glide.with(requireContext())
                    .load(thumbImg.imageBaseURL)
                    .into(fragmentBinding.imgCardDetail)
                setupFontColorFront(thumbImg.fontHexColor)
                setupPadding()
            }
        }

        // Falls back to the member's own formatted number when there is no digital card or its
        // formatted number is null.
        fragmentBinding.cardNumber.text = member.digitalCard?.cardNumberFormatted
            ?: member.cardNumberFormatted

        // Without a digital card, prefix, validity and holder name keep whatever text the layout
        // gives them.
        member.digitalCard?.let {
            fragmentBinding.cardPrefix.text = it.prefix
            fragmentBinding.cardValidity.text = it.displayValidity
            fragmentBinding.cardHolderName.text = it.namePrinted
        }

        return fragmentBinding.root
    }

    /**
     * Pulls the card text fields closer together with a negative vertical padding.
     */
    private fun setupPadding() {
        // -3 dp is converted to pixels and later truncated toward zero by toInt: -9 at density
        // 3.0, and -4.5 becomes -4 at density 1.5.
        val topPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, -3f,
            requireContext().resources.displayMetrics
        )
        val bottomPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, -3f,
            requireContext().resources.displayMetrics
        )

        // The horizontal padding of 1 is raw pixels, not dp.
        fragmentBinding.cardHolderName
            .setPadding(1, topPadding.toInt(), 1, bottomPadding.toInt())
        fragmentBinding.cardValidity
            .setPadding(1, topPadding.toInt(), 1, bottomPadding.toInt())
        fragmentBinding.cardPrefix
            .setPadding(1, topPadding.toInt(), 1, bottomPadding.toInt())
        fragmentBinding.cardNumber
            .setPadding(1, topPadding.toInt(), 1, bottomPadding.toInt())

    }

    private fun setupFontColorFront(strColor: String?) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and a
        // null colour falls back to dark grey.
        val fontColor = if (strColor != null)
            Color.parseColor(strColor) else Color.DKGRAY
        fragmentBinding.cardNumber.setTextColor(fontColor)
        fragmentBinding.cardPrefix.setTextColor(fontColor)
        fragmentBinding.cardValidity.setTextColor(fontColor)
        fragmentBinding.cardHolderName.setTextColor(fontColor)
    }
}
