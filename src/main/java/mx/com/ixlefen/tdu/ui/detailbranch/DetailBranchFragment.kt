/*
 * Shows one benefit's detail and the branches where it applies, and handles calling, directions,
 * the store's web page and redemption. onCreateView binds the view model, adapter and observers.
 * onViewCreated loads branches without a location, and showUserLocation reloads them with the
 * location once the base class supplies it. Redemption results come back through the view model's
 * redemption LiveData, which can show a message, open the digital card and open a web link. The
 * phone and dialog callbacks run the call-permission flow and the sign-in prompt.
 */
package mx.com.ixlefen.tdu.ui.detailbranch

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.databinding.FragmentDetailBranchBinding
import mx.com.ixlefen.tdu.listeners.BenefitDetailListener
import mx.com.ixlefen.tdu.listeners.BranchDetailListener
import mx.com.ixlefen.tdu.listeners.DialogListener
import mx.com.ixlefen.tdu.models.BenefitDetailCell
import mx.com.ixlefen.tdu.models.BranchCell
import mx.com.ixlefen.tdu.models.Member
import mx.com.ixlefen.tdu.models.Message
import mx.com.ixlefen.tdu.models.StoreBenefit
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.models.enums.TypeRedem
import mx.com.ixlefen.tdu.objects.AuthController
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.tools.Helpers
import mx.com.ixlefen.tdu.tools.ToastMessage
import mx.com.ixlefen.tdu.ui.base.BaseLocationFragment
import mx.com.ixlefen.tdu.ui.base.ViewModelFactory
import mx.com.ixlefen.tdu.ui.digitalcard.DigitalCardActivity
import mx.com.ixlefen.tdu.ui.welcome.WelcomeActivity

/**
 * The flag passed to the base class is true when state filtering is off or no state is selected
 * (id 0). For example, shouldFilterByState false gives true whatever the selected state is. It is
 * read once, when the fragment is constructed.
 */
class DetailBranchFragment :
    BaseLocationFragment(
        !UserPreferences.shouldFilterByState || UserPreferences.idStateSelected == 0
    ), BenefitDetailListener, BranchDetailListener, DialogListener {

    /**
     * These three are assigned in onCreateView; reading them before that throws.
     */
    private lateinit var fragmentBinding: FragmentDetailBranchBinding
    private lateinit var viewModel: DetailBranchViewModel
    private lateinit var branchListAdapter: DetailBranchListAdapter

    private val TAG = this.javaClass.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentBinding = FragmentDetailBranchBinding.inflate(inflater, container, false)
        val factory = ViewModelFactory(ApiHelper(RetrofitClient.apiService))
        // The view model is scoped to the fragment, so it outlives a recreated view, while the
        // observers below are tied to the view lifecycle.
        viewModel = ViewModelProvider(this, factory).get(DetailBranchViewModel::class.java)
        fragmentBinding.viewModel = viewModel
        fragmentBinding.lifecycleOwner = viewLifecycleOwner
        fragmentBinding.detail = getBenefitDetailByArgs()
        fragmentBinding.listener = this@DetailBranchFragment

        branchListAdapter = DetailBranchListAdapter(this)
        fragmentBinding.branchesList.adapter = branchListAdapter
        fragmentBinding.branchesList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Must run after viewModel and branchListAdapter are assigned, because the observer
        // lambdas read both.
        setupObservers()
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val benefitId = getBenefitDetailByArgs().benefitId
        // This first load has no location; showUserLocation requests the list again with one, so
        // branches can load twice.
        viewModel.getBranches(benefitId)
    }

    private fun setupObservers() {
        // The emitted boolean shows or hides the progress bar.
        viewModel.networkState.observe(viewLifecycleOwner, Observer { loading ->
            Helpers.toogleLoading(requireActivity(), fragmentBinding.progressBar, loading)
        })

        viewModel.branches.observe(viewLifecycleOwner, Observer {
            branchListAdapter.submitList(it)
        })

        viewModel.redemption.observe(viewLifecycleOwner, Observer {
            // Null once shown: a new view of the screen does not show the same redemption again.
            if (it == null) return@Observer
            // A single redemption result can trigger all three actions below: a message dialog,
            // the digital card and a web link.
            viewModel.redemptionShown()
            it.message?.let { message ->
                openCustomDialog(message)
            }

            // The digital card opens only when both the store benefit and the member are present.
            it.storeBenefit?.let { storeBenefit ->
                it.member?.let { user ->
                    openDigitalCard(storeBenefit, user)
                }
            }

            if (it.redemType != null) {
                // Only the WEBLINK redemption type opens a browser, and only when it carries a
                // link.
                if (it.redemType.id == TypeRedem.WEBLINK.id) {
                    it.redemType.link?.let { url ->
                        openBrowser(url)
                    }
                }
            }

        })
    }

    /**
     * The navArgs delegate reads the fragment's arguments on each call, so those arguments must
     * hold a benefitDetailCell.
     */
    private fun getBenefitDetailByArgs(): BenefitDetailCell {
        val fragmentArgs: DetailBranchFragmentArgs by navArgs()
        return fragmentArgs.benefitDetailCell
    }

    /**
     * Swaps the permission prompt for the detail layout and reloads branches, this time passing
     * the user's location.
     */
    override fun showUserLocation(userLocation: Location) {
        fragmentBinding.llayoutPermission.visibility = View.GONE
        fragmentBinding.llayoutDetailInfo.visibility = View.VISIBLE

        val benefitId = getBenefitDetailByArgs().benefitId
        viewModel.getBranches(benefitId, userLocation)
    }

    override fun showPermissionView() {
        fragmentBinding.llayoutDetailInfo.visibility = View.GONE
        fragmentBinding.llayoutPermission.visibility = View.VISIBLE

        // The click listener is set again on each call, replacing the previous one.
        fragmentBinding.permissionView.btnSettings.setOnClickListener {
            openSettings()
        }
    }

    override fun showAlertPhones(item: BranchCell) {
        item.branch?.let {
            // One phone is dialed directly and two or more open a chooser; an empty list does
            // nothing.
            when (it.phoneNumbers.size) {
                0 -> {}
                1 -> {
                    // firstTime true allows one permission request if CALL_PHONE is not yet
                    // granted.
                    callPhone(it.phoneNumbers[0], true)
                }
                else -> {
                    choosePhone(it.phoneNumbers.toTypedArray())
                }
            }
        }
    }

    override fun showDirection(item: BranchCell) {
        // A cell without a branch shows no dialog.
        val branch = item.branch ?: return

        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
        val mDialog = builder
            .setTitle(getString(R.string.title_how_to_get))
            .setItems(R.array.array_howtoget) { dialog, which ->
                dialog.dismiss()
                // which is the index of the chosen row in R.array.array_howtoget, so the cases
                // below follow that array's order.
                when (which) {
                    0 -> { //Google Maps
                        // With latitude 19.4 and longitude -99.1 this gives
                        // google.navigation:q=19.4,-99.1, and the package restricts the intent to
                        // the Maps app.
                        val gmmIntentUri: Uri = Uri.parse("google.navigation:q=${branch.latitude},${branch.longitude}")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
                            `package` = "com.google.android.apps.maps"
                        }
                        startActivity(mapIntent)
                    }
                    1 -> { //Waze
                        // %2C is the URL-encoded comma between the coordinates; no package is set,
                        // so any app that handles this https link can open it.
                        val gmmIntentUri: Uri = Uri.parse("https://www.waze.com/ul?ll=${branch.latitude}%2C${branch.longitude}&navigate=yes&zoom=17")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        startActivity(mapIntent)
                    }
                }
            }
            .create()
        mDialog.show()
    }

    override fun openWebPage(item: BenefitDetailCell?) {
        // If any link in the chain is null, nothing opens.
        item?.storeBenefit?.store?.webpage?.let {
            Helpers.openBrowser(requireActivity(), it)
        }
    }

    /**
     * ACTION_CALL places the call directly when permission is held. Otherwise only a first attempt
     * requests permission. The retry from the granted callback passes false, so a permission that
     * is still missing does not start another request.
     */
    private fun callPhone(address: String, firstTime: Boolean) {
        val uri = "tel:$address"

        if (checkCallPermission()) {
            val intent = Intent(Intent.ACTION_CALL, Uri.parse(uri))
            startActivity(intent)
        } else if (firstTime) {
            requestCallPermission(address)
        }
    }

    private fun choosePhone(phones: Array<String>) {
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
        val mDialog = builder
            .setTitle(getString(R.string.title_choose_phone))
            .setItems(phones) { dialog, which ->
                dialog.dismiss()
                callPhone(phones[which], true)
            }
            .create()
        mDialog.show()
    }

    private fun checkCallPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Granted retries the call, a denial shows a warning toast, and the rationale case continues
     * the request without showing any rationale.
     */
    private fun requestCallPermission(address: String){
        Dexter.withContext(requireContext())
            .withPermission(Manifest.permission.CALL_PHONE)
            .withListener(object: PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) { //Open phone activity
                    callPhone(address, false)
                }
                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    if (response != null) {
                        ToastMessage.showWarningMessage(requireContext(),
                            "No se puede ejecutar la operación.", Toast.LENGTH_SHORT)
                    }
                }
                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * A null item is ignored. A signed-in user redeems through the view model, and the result
     * arrives through the redemption observer. Anyone else gets a dialog with this fragment as its
     * DialogListener.
     */
    override fun tryRedem(item: BenefitDetailCell?) {
        if (item != null) {
            if (AuthController.isSignedIn()) {
                viewModel.redemBenefit(item.benefitId)
            } else {
                Helpers.openRedemNoAuthDialog(requireContext(), this@DetailBranchFragment)
            }
        }
    }

    private fun openDigitalCard(storeBenefit: StoreBenefit, user: Member) {
        val intent = Intent(context, DigitalCardActivity::class.java)
        // putExtra needs these models to be Parcelable or Serializable; they are passed under
        // these two keys.
        intent.putExtra("KEY_STORE_BENEFIT", storeBenefit)
        intent.putExtra("KEY_MEMBER", user)
        startActivity(intent)
    }

    private fun openCustomDialog(message: Message) {

        // Passes the message's title and body to the shared redemption dialog.
        Helpers.openRedemMessageDialog(requireContext(), message.title, message.message)
    }

    private fun openBrowser(link: String) {
        Helpers.openBrowser(requireActivity(), link)
    }

    /**
     * This is one of the DialogListener callbacks; this fragment is passed as the listener in
     * tryRedem. It opens WelcomeActivity with the localized close label as the closebutton extra.
     */
    override fun leftClick() {
        val intent = Intent(requireContext(), WelcomeActivity::class.java)
        intent.putExtra("closebutton", getString(R.string.close))
        startActivity(intent)
    }

    /**
     * Opens the card purchase URL from CustomUIHelper in the browser.
     */
    override fun rightClick() {
        openBrowser(CustomUIHelper.getUrlComprarTarjeta())
    }
}
