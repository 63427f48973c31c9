/*
 * Shows a member's digital card for one store benefit as a swipeable pager sized from the display,
 * and requests a code when the barcode button is pressed. onCreate reads the benefit and member
 * from the intent and computes the card sizes in setupStyles. It then builds the pager adapter
 * from those sizes, so setupStyles must run first. The button calls the view model. Its network
 * state drives a progress bar, and each code it publishes opens a dialog and is then cleared.
 */
package mx.com.ixlefen.tdu.ui.digitalcard

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.databinding.ActivityDigitalCardBinding
import mx.com.ixlefen.tdu.models.Member
import mx.com.ixlefen.tdu.models.StoreBenefit
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.tools.Helpers
import mx.com.ixlefen.tdu.ui.base.ViewModelFactory
import mx.com.ixlefen.tdu.ui.dialogs.CodeDialogFragment

class DigitalCardActivity : AppCompatActivity() {

    //region Data

    private lateinit var binding: ActivityDigitalCardBinding

    private lateinit var viewModel: DigitalCardViewModel
    private lateinit var adapter: CardItemAdapter

    /**
     * Card sizes in pixels. setupStyles sets them and the adapter and layout helpers read them;
     * until then they stay 0.0.
     */
    private var cardWidth = 0.0
    private var cardHeight = 0.0
    private var plecaWidth = 0.0

    //endregion

    //region Override

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDigitalCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitClient.apiService))).get(DigitalCardViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        val storeBenefit: StoreBenefit? = intent.getParcelableExtra("KEY_STORE_BENEFIT")
        val member: Member? = intent.getParcelableExtra("KEY_MEMBER")
        // All setup, including the close and barcode listeners, runs only when both extras arrived
        // and the benefit has an id. Otherwise the inflated layout is left as it is.
        if (storeBenefit?.benefit?.id != null && member != null) {
            setupStyles()
            // Pages get the card width minus the side strip. With a display height of 1000 px, the
            // card is 700 by 441 and the strip is 189 wide, so each page is 511 by 441.
            adapter = CardItemAdapter(this, cardWidth.minus(plecaWidth).toInt(), cardHeight.toInt(), storeBenefit, member)
            binding.pagerCard.apply {
                adapter = this@DigitalCardActivity.adapter
            }
            binding.cicleIndicator.setViewPager(binding.pagerCard)
            // The logo is images[2]; an edition with fewer images shows none.
            member.digitalCard?.cardEdition?.images?.let { images ->
                Glide.with(this).load(images.getOrNull(2)?.imageBaseURL).into(binding.cardTDULogo)
            }
            // The store logo loads only when the edition's withLogo is true; false or null leaves
            // that view empty.
            member.digitalCard?.cardEdition?.withLogo?.let { withLogo ->
                if (withLogo) {
                    Glide.with(this).load(storeBenefit.store?.logoBaseURL).into(binding.cardStoreLogo)
                }
            }
            binding.btnClose.setOnClickListener {
                finish()
            }
            binding.btnBarcode.setOnClickListener {
                // When no location is stored, both coordinates are sent as 0.0.
                viewModel.fetchCode(storeBenefit.benefit.id, UserPreferences.userGeo?.latitud ?: 0.0, UserPreferences.userGeo?.longitud ?: 0.0)
            }
            setupObservers()
        }
        // Back navigation is disabled on this screen
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { }
        })
    }

    //endregion

    //region Functions

    private fun setupObservers() {
        // The loading state shows or hides the progress bar for the code request.
        viewModel.networkState.observe(this, { networkState ->
            Helpers.toogleLoading(this, binding.progressBar, networkState)
        })
        // A dialog opens for every code value the observer receives. Null once shown: a recreated
        // screen does not open the same code again.
        viewModel.code.observe(this, { code ->
            if (code == null) return@observe
            // Cleared before the dialog opens; the null this sets reaches this same observer,
            // which returns early.
            viewModel.codeShown()
            showCodeAlertDialog(code)
        })
    }

    private fun setupStyles() {
        // FLAG_SECURE keeps the card out of screenshots and the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // Card width follows the display height, not its width, and every other card size scales
        // from it. The layout helpers called below read these fields, so they must be set before
        // those calls.
        cardWidth = UserPreferences.displayHeight * 0.7
        cardHeight = cardWidth * 0.63
        plecaWidth = cardWidth * 0.27
        binding.layoutDigitalCard.setBackgroundColor(CustomUIHelper.getBackgroundDigitalCardView())
        if (CustomUIHelper.getShouldSetBlackBackIndicator()) {
            binding.cicleIndicator.setBackgroundColor(Color.BLACK)
        }
        if (CustomUIHelper.getShowWhiteButtonDigitalCard()) {
            binding.btnClose.setImageResource(R.drawable.ic_close_white_24dp)
        }
        setupSizeLayoutCard()
        setupBackgroundLayoutCard()
        setupSizeLayoutButtons()
        setupSizeLayoutPleca()
    }

    private fun setupSizeLayoutCard() {
        val top = UserPreferences.displayHeight * 0.1
        val leading = UserPreferences.displayWidth * 0.05
        val layoutParams = RelativeLayout.LayoutParams(cardWidth.toInt(), cardHeight.toInt())
        layoutParams.setMargins(top.toInt(), leading.toInt(), 0, 0)
        binding.layoutCard.layoutParams = layoutParams
    }

    private fun setupSizeLayoutButtons() {

        // Skipping both the disk and memory caches reloads the button image each time the screen
        // is set up.
        Glide.with(this)
            .load(CustomUIHelper.getBtnCodeBar())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.btnBarcode)

        // The button column is 12% of the display height wide, takes the full parent height and is
        // pinned to the right edge.
        val width = UserPreferences.displayHeight * 0.12
        val rlParams = RelativeLayout.LayoutParams(width.toInt(), RelativeLayout.LayoutParams.MATCH_PARENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }
        binding.layoutButtons.layoutParams = rlParams
    }

    private fun setupSizeLayoutPleca() {
        // The strip spans the card's height on its right side, the area the pager width leaves
        // out.
        val rlParamsPleca = RelativeLayout.LayoutParams(plecaWidth.toInt(), cardHeight.toInt()).apply {
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }
        binding.layoutPleca.layoutParams = rlParamsPleca

        // Both logos take 80% of the strip width. The fixed margins here and below are raw pixels,
        // not scaled by density.
        val rlParamsTduLogo = RelativeLayout.LayoutParams(plecaWidth.times(0.8).toInt(), cardHeight.times(0.25).toInt()).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            setMargins(0, 10, 0, 0)
        }
        binding.cardTDULogo.layoutParams = rlParamsTduLogo

        val rlParamsStoreLogo = RelativeLayout.LayoutParams(plecaWidth.times(0.8).toInt(), cardHeight.times(0.3).toInt()).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            setMargins(0, 0, 0, 20)
        }
        binding.cardStoreLogo.layoutParams = rlParamsStoreLogo

        // The indicator matches the card width and sits 30 px below the card.
        val rlParamsIndicator = RelativeLayout.LayoutParams(cardWidth.toInt(), 60).apply {
            addRule(RelativeLayout.BELOW, R.id.layoutCard)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            setMargins(0, 30, 0, 0)
        }
        binding.cicleIndicator.layoutParams = rlParamsIndicator

    }

    private fun setupBackgroundLayoutCard() {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // 20 times the display density gives a 20 dp radius. clipToOutline below makes the
            // card's children follow these rounded corners.
            cornerRadius = UserPreferences.displayDensity * 20
            setColor(Color.TRANSPARENT)
        }
        binding.layoutCard.background = drawable
        binding.layoutCard.clipToOutline = true
    }

    private fun showCodeAlertDialog(code: String) {
        val fragment = CodeDialogFragment.newInstance(code)
        fragment.show(supportFragmentManager, CodeDialogFragment.TAG)
    }

    //endregion

}
