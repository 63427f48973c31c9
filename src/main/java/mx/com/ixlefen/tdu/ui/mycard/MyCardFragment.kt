/*
 * Shows the member's card, drawn to a size derived from the screen width, above a list of benefits
 * from stores near the user. onCreateView builds the view model over the API helper, binds the
 * layout and list adapter, and registers observers. From then on each LiveData emission drives the
 * screen: the member redraws the card, benefits fill the list, and a redemption opens a dialog,
 * the digital card or the browser. onResume fetches the card for signed-in users or offers sign-in
 * and purchase, the base class's location callbacks load the stores, and list taps and dialog
 * buttons return through the listener overrides.
 */
package mx.com.ixlefen.tdu.ui.mycard

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.databinding.FragmentMyCardBinding
import mx.com.ixlefen.tdu.listeners.BenefitsListListener
import mx.com.ixlefen.tdu.listeners.DialogListener
import mx.com.ixlefen.tdu.models.BenefitDetailCell
import mx.com.ixlefen.tdu.models.Member
import mx.com.ixlefen.tdu.models.Message
import mx.com.ixlefen.tdu.models.StoreBenefit
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.models.enums.TypeRedem
import mx.com.ixlefen.tdu.objects.AuthController
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.tools.CustomDialog
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.tools.Helpers
import mx.com.ixlefen.tdu.ui.addcard.AddCardFragment
import mx.com.ixlefen.tdu.ui.base.BaseLocationFragment
import mx.com.ixlefen.tdu.ui.base.ViewModelFactory
import mx.com.ixlefen.tdu.ui.digitalcard.DigitalCardActivity
import mx.com.ixlefen.tdu.ui.welcome.WelcomeActivity

/**
 * The base class receives the sign-in state at construction; onResume passes the current value
 * again through shouldGetLocation.
 */
class MyCardFragment : BaseLocationFragment(AuthController.isSignedIn()), BenefitsListListener,
    DialogListener {

    private val TAG = this.javaClass.simpleName

    /**
     * Set in onCreateView; reading them earlier throws UninitializedPropertyAccessException, and
     * every lifecycle method below runs after that point.
     */
    private lateinit var fragmentBinding: FragmentMyCardBinding
    private lateinit var viewModel: MyCardViewModel
    private lateinit var myCardListAdapter: MyCardListAdapter

    /**
     * Card sizes in pixels, filled by calculateSizes on every member emission and still zero
     * before the first one.
     */
    private var cardWidth: Double = 0.0
    private var cardHeight: Double = 0.0
    private var plecaWidth:Double = 0.0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        fragmentBinding = FragmentMyCardBinding.inflate(inflater, container, false)
        // Scoped to the fragment, not the view, so the same view model and its data survive a
        // recreated view.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitClient.apiService))
        )[MyCardViewModel::class.java]
        with(fragmentBinding) {
            viewModel = this@MyCardFragment.viewModel
            // Lets data-binding expressions in the layout follow the view model's LiveData and
            // stop with the view.
            lifecycleOwner = viewLifecycleOwner
            myCardListAdapter =
                MyCardListAdapter(this@MyCardFragment)
            benefitsList.adapter = myCardListAdapter
            benefitsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // Registered after the adapter and binding exist, because the observers write to both.
        setupObservers()
        // Listens on childFragmentManager because the add-card dialog is shown there; a missing
        // key yields null, and addNewCard then ignores the result.
        childFragmentManager.setFragmentResultListener("KEY_ACTION_ADD_CARD", viewLifecycleOwner) { requestKey, bundle ->
            val cardNumber = bundle.getString("KEY_CARD_NUMBER")
            val cardAlias = bundle.getString("KEY_CARD_ALIAS")
            addNewCard(cardNumber, cardAlias)
        }
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider{
            override fun onCreateMenu(menu: Menu, menuInflator: MenuInflater) {
                menuInflator.inflate(R.menu.favs_menu, menu)
                // Assumes the inflated menu has at least one item; its icon is replaced.
                menu.getItem(0).icon = CustomUIHelper.getMenuFavs()
            }
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when(menuItem.itemId){
                    R.id.showFavourites ->{
                        // The handled flag reported to the menu host is the value
                        // onNavDestinationSelected returns after this explicit navigation.
                        findNavController().navigate(R.id.favouritesListFragment)
                        menuItem.onNavDestinationSelected(findNavController())
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        if (UserPreferences.shouldOpenCardDialog){
            viewLifecycleOwner.lifecycleScope.launch {
                delay(3000)
                // The dialog is shown three seconds after the view is created, and only while the
                // preference flag is set. The wait ends with the view, and the dialog waits for the
                // screen to be resumed.
                viewLifecycleOwner.withResumed { AddCardFragment().show(childFragmentManager, "addCardDialog") }
            }
        }
    }

    /**
     * Runs on every return to the screen, so the card is fetched again each time, and a signed-out
     * user sees the dialog each time.
     */
    override fun onResume() {
        // Set before super.onResume is called, so the value is in place by the time the base
        // class's resume runs.
        shouldGetLocation = AuthController.isSignedIn()
        if (AuthController.isSignedIn()) {
            viewModel.getMyCard()
        } else {
            // This fragment is the dialog's listener; its two buttons arrive in leftClick and
            // rightClick.
            CustomDialog.showSimpleDialog(
                requireContext(),
                "Mi Tarjeta",
                "Para continuar elige una de las siguientes opciones",
                "Iniciar Sesión",
                "Comprar Tarjeta",
                this
            )
        }
        super.onResume()
    }

    private fun setupObservers() {
        viewModel.networkState.observe(viewLifecycleOwner, Observer {
            Helpers.toogleLoading(requireActivity(), fragmentBinding.progressBar, it)
        })

        viewModel.benefits.observe(viewLifecycleOwner, Observer {
            // Each emission replaces the whole list shown by the adapter.
            myCardListAdapter.submitList(it)
        })

        viewModel.redemption.observe(viewLifecycleOwner, Observer {
            // Null once shown: a new view of the screen does not show the same redemption again.
            if (it == null) return@Observer
            viewModel.redemptionShown()
            // The three actions are independent: a redemption carrying a message, a store benefit
            // and a member both shows the dialog and starts DigitalCardActivity.
            it.message?.let { openCustomDialog(it) }
            if (it.storeBenefit != null && it.member != null) {
                openDigitalCard(it.storeBenefit, it.member)
            }
            // The browser opens only when the redemption type's id equals WEBLINK's and a link is
            // present.
            if (it.redemType != null && it.redemType.id == TypeRedem.WEBLINK.id && it.redemType.link != null){
                openBrowser(it.redemType.link)
            }
        })

        viewModel.refreshPosition.observe(viewLifecycleOwner, Observer {
            // Redraws a single row by its adapter position instead of resubmitting the list.
            myCardListAdapter.notifyItemChanged(it)
        })

        viewModel.member.observe(viewLifecycleOwner, Observer {
            // Data is bound first; then every size and style is computed again from the current
            // display width.
            setupDataCard(it)
            setupUICard()
        })
    }

    override fun showUserLocation(userLocation: Location) {
        // Once a location is known the permission panel is replaced by the benefit list, and
        // stores are requested for that location.
        fragmentBinding.layoutPermission.visibility = View.GONE
        fragmentBinding.layoutBenefits.visibility = View.VISIBLE
        viewModel.getStores(userLocation)
    }

    override fun showPermissionView() {
        fragmentBinding.layoutBenefits.visibility = View.GONE
        fragmentBinding.layoutPermission.visibility = View.VISIBLE
        // Reassigned on each call, replacing the previous click listener.
        fragmentBinding.includePermission.btnSettings.setOnClickListener {
            openSettings()
        }
    }

    private fun setupDataCard(member: Member){
        //Tarjeta virtual
        val digitalCard = member.digitalCard
        val cardEditionImages = digitalCard?.cardEdition?.images
        // Index 0 supplies the card face and the font colour, and index 2 the logo; with fewer than
        // three images no logo is loaded.
        if (cardEditionImages != null && cardEditionImages.isNotEmpty()){
            Glide.with(this)
                .load(cardEditionImages[0].imageBaseURL)
                .into(fragmentBinding.cardInclude.imgCardDetail)
            Glide.with(this)
                .load(cardEditionImages.getOrNull(2)?.imageBaseURL)
                .into(fragmentBinding.cardTDULogo)
            setupFontColor(cardEditionImages[0].fontHexColor)
        }
        // With no digital card, the number falls back to the member's own; the prefix, validity
        // and name then keep whatever text they held before.
        fragmentBinding.cardInclude.cardNumber.text = digitalCard?.cardNumberFormatted ?: member.cardNumberFormatted
        if (digitalCard != null){
            fragmentBinding.cardInclude.cardPrefix.text = digitalCard.prefix
            fragmentBinding.cardInclude.cardValidity.text = digitalCard.displayValidity
            fragmentBinding.cardInclude.cardHolderName.text = digitalCard.namePrinted
        }
    }

    /**
     * calculateSizes must come first because every step after it reads the three size fields.
     */
    private fun setupUICard(){
        calculateSizes()
        setupSizeLayoutCard()
        setupBackgroundLayoutCard()
        setupLayoutFrontDetail()
        setupSizeLayoutPleca()
        setupFontSize()
        setupPadding()
    }

    private fun calculateSizes(){
        // With a display width of 1080 the card is 756 wide, 476.28 high (476 once cast to Int)
        // and the strip 204.12 (204).
        cardWidth = UserPreferences.displayWidth * 0.7
        cardHeight = cardWidth * 0.63
        plecaWidth = cardWidth * 0.27
    }

    private fun setupSizeLayoutCard(){
        // New params replace any rules from the XML layout; the card is centred horizontally.
        val params = RelativeLayout.LayoutParams(
            cardWidth.toInt(),
            cardHeight.toInt()
        )
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE )
        fragmentBinding.layoutCard.layoutParams = params
    }

    private fun setupSizeLayoutPleca(){
        //Tamaño pleca
        val paramsPleca = RelativeLayout.LayoutParams(
            plecaWidth.toInt(),
            cardHeight.toInt()
        )
        paramsPleca.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE )
        fragmentBinding.layoutPleca.layoutParams = paramsPleca
        //Tamaño logo
        val paramsLogoTdu = RelativeLayout.LayoutParams(
            (plecaWidth * 0.9).toInt(),
            (cardHeight * 0.3).toInt()
        )
        paramsLogoTdu.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE )
        paramsLogoTdu.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE )
        // The 30 top margin is in raw pixels, not scaled by density.
        paramsLogoTdu.setMargins(0,30,0,0)
        fragmentBinding.cardTDULogo.layoutParams = paramsLogoTdu
    }

    private fun setupLayoutFrontDetail(){
        // Takes the width the strip leaves: 756 minus 204.12 is 551.88, cast to 551, so face and
        // strip together fit the card.
        val paramsFrontDetail = RelativeLayout.LayoutParams(
            (cardWidth - plecaWidth).toInt(),
            (cardHeight).toInt()
        )
        fragmentBinding.cardInclude.layoutFrontDetail.layoutParams = paramsFrontDetail
    }

    private fun setupBackgroundLayoutCard(){
        // A density of 3 gives a 27-pixel corner radius.
        val corner = 9 * UserPreferences.displayDensity
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = corner
        drawable.setColor(Color.WHITE)
        fragmentBinding.layoutCard.background = drawable
        // Clips the children, such as the card image, to the rounded background outline.
        fragmentBinding.layoutCard.clipToOutline = true
    }

    private fun setupFontSize(){
        // Fixed sizes are set first; once uniform autosizing is switched on, the ranges below
        // govern and text shrinks in 1 sp steps to fit its view.
        fragmentBinding.cardInclude.cardHolderName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        fragmentBinding.cardInclude.cardPrefix.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        fragmentBinding.cardInclude.cardValidity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        fragmentBinding.cardInclude.cardNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        TextViewCompat.setAutoSizeTextTypeWithDefaults(fragmentBinding.cardInclude.cardHolderName, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        TextViewCompat.setAutoSizeTextTypeWithDefaults(fragmentBinding.cardInclude.cardPrefix, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        TextViewCompat.setAutoSizeTextTypeWithDefaults(fragmentBinding.cardInclude.cardValidity, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        TextViewCompat.setAutoSizeTextTypeWithDefaults(fragmentBinding.cardInclude.cardNumber, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragmentBinding.cardInclude.cardHolderName, 6, 10, 1, TypedValue.COMPLEX_UNIT_SP)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragmentBinding.cardInclude.cardPrefix, 6, 10, 1, TypedValue.COMPLEX_UNIT_SP)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragmentBinding.cardInclude.cardValidity, 6, 10, 1, TypedValue.COMPLEX_UNIT_SP)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragmentBinding.cardInclude.cardNumber, 8, 12, 1, TypedValue.COMPLEX_UNIT_SP)
    }

    private fun setupFontColor(strColor: String?){
        // Null falls back to dark grey; Color.parseColor throws IllegalArgumentException on a
        // string it cannot parse.
        val color = if (strColor != null) Color.parseColor(strColor) else Color.DKGRAY
        fragmentBinding.cardInclude.cardNumber.setTextColor(color)
        fragmentBinding.cardInclude.cardPrefix.setTextColor(color)
        fragmentBinding.cardInclude.cardValidity.setTextColor(color)
        fragmentBinding.cardInclude.cardHolderName.setTextColor(color)
    }

    private fun setupPadding(){
        // Negative padding pulls the text tighter inside its view: at density 3, -3 dp becomes -9
        // pixels; left and right are 1 raw pixel.
        val paddingTop = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, -3f,
            resources.displayMetrics
        )
        val paddingBottom = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, -3f,
            resources.displayMetrics
        )
        fragmentBinding.cardInclude.cardHolderName.setPadding(1,paddingTop.toInt(),1,paddingBottom.toInt())
        fragmentBinding.cardInclude.cardValidity.setPadding(1,paddingTop.toInt(),1,paddingBottom.toInt())
        fragmentBinding.cardInclude.cardPrefix.setPadding(1,paddingTop.toInt(),1,paddingBottom.toInt())
        fragmentBinding.cardInclude.cardNumber.setPadding(1,paddingTop.toInt(),1,paddingBottom.toInt())
    }

    override fun showDetail(item: BenefitDetailCell?) {
        // Null items are ignored; hot deals open the hot-deal detail, all others the terms detail,
        // with the item passed as the navigation argument.
        if (item == null) return
        if (!item.isHotdeal){
            val action =
                MyCardFragmentDirections.actionMyCardFragmentToDetailTermsFragment(item)
            findNavController().navigate(action)
        }else{
            val action =
                MyCardFragmentDirections.actionMyCardFragmentToDetailHotdealFragment(item)
            findNavController().navigate(action)
        }
    }

    override fun toggleFavourite(item: BenefitDetailCell?, position: Int) {
        if (item != null) {
            val benefitId = item.benefitId
            // The current flag picks the opposite call, and the row position travels with the
            // benefit id to the view model.
            val isFavourite = item.isFavourite
            if (isFavourite) viewModel.removeFavourite(benefitId, position)
            else viewModel.addFavourite(benefitId, position)
        }
    }

    override fun tryRedem(item: BenefitDetailCell?) {
        if (item != null){
            // Signed-out users get a dialog with this fragment as listener; for signed-in users
            // the outcome arrives later through the redemption observer.
            if (AuthController.isSignedIn()) viewModel.redemBenefit(item.benefitId)
            else Helpers.openRedemNoAuthDialog(requireContext(), this@MyCardFragment)
        }
    }

    private fun openDigitalCard(storeBenefit: StoreBenefit, member: Member) {
        val dcardIntent = Intent(context, DigitalCardActivity::class.java)
        // putExtra accepts these only because both models are Parcelable or Serializable.
        dcardIntent.putExtra("KEY_STORE_BENEFIT", storeBenefit)
        dcardIntent.putExtra("KEY_MEMBER", member)
        startActivity(dcardIntent)
    }

    private fun openCustomDialog(message: Message){
        Helpers.openRedemMessageDialog(requireContext(), message.title, message.message)
    }

    private fun openBrowser(link: String){
        Helpers.openBrowser(requireActivity(), link)
    }

    override fun leftClick() {
        // The fragment stays underneath; the extra gives the welcome screen the label for its
        // close button.
        val intent = Intent(requireContext(), WelcomeActivity::class.java )
        intent.putExtra("closebutton", getString(R.string.close))
        startActivity(intent)
    }


    override fun rightClick() {
        openBrowser(CustomUIHelper.getUrlComprarTarjeta())
    }

    private fun addNewCard(cardNumber:String?, alias: String?){
        // Both values must be present; otherwise the dialog result is dropped with no message.
        if (cardNumber != null && alias != null){
            viewModel.addNewCard(cardNumber, alias)
        }
    }

}
