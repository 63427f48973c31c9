/*
 * Shows the settings screen as three RecyclerView lists (profile, cards and contact) fed by a
 * SettingsViewModel, and acts on taps in those lists. onCreateView must set up the binding, view
 * model and adapters before setupObservers runs, because the observers and fetchData use those
 * lateinit fields. onViewCreated then calls fetchData, which fills the contact list directly and
 * asks the view model for profile and cards only when the user is signed in. Row taps come back
 * through the adapter listener interfaces and are routed by section and index to navigation, the
 * browser, a phone call or a dialog. Dialog answers return through DialogListener,
 * SwitchCardDialogListener or a child fragment result and are passed on to the view model.
 */
package mx.com.ixlefen.tdu.ui.settings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import mx.com.ixlefen.tdu.MainActivity
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.databinding.FragmentSettingsBinding
import mx.com.ixlefen.tdu.listeners.DialogListener
import mx.com.ixlefen.tdu.listeners.SwitchCardDialogListener
import mx.com.ixlefen.tdu.models.SettingsCardRow
import mx.com.ixlefen.tdu.models.SettingsRow
import mx.com.ixlefen.tdu.objects.AuthController
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.tools.CustomDialog
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.tools.Helpers
import mx.com.ixlefen.tdu.tools.ToastMessage
import mx.com.ixlefen.tdu.ui.addcard.AddCardFragment
import mx.com.ixlefen.tdu.ui.base.ViewModelFactory
import mx.com.ixlefen.tdu.ui.onboarding.OnboardingActivity

class SettingsFragment : Fragment(), SettingsListAdapter.SettingsListListener, SettingsCardListAdapter.SettingsCardListListener, DialogListener, SwitchCardDialogListener {

    private lateinit var fragmentBinding: FragmentSettingsBinding
    private lateinit var viewModel: SettingsViewModel
    private lateinit var profileAdapter: SettingsListAdapter
    private lateinit var cardAdapter: SettingsCardListAdapter
    private lateinit var contactAdapter: SettingsListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBinding = FragmentSettingsBinding.inflate(layoutInflater, container, false)

        // Setup ViewModel
        viewModel = ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitClient.apiService))).get(SettingsViewModel::class.java)
        fragmentBinding.viewModel = viewModel
        // Binding to the view lifecycle rather than the fragment stops LiveData updates once the
        // view is destroyed.
        fragmentBinding.lifecycleOwner = this.viewLifecycleOwner

        // Setup Adapters
        profileAdapter = SettingsListAdapter(this)
        fragmentBinding.profileList.adapter = profileAdapter
        cardAdapter = SettingsCardListAdapter(this)
        fragmentBinding.cardsList.adapter = cardAdapter
        contactAdapter = SettingsListAdapter(this)
        fragmentBinding.contactList.adapter = contactAdapter

        // Setup List Layouts
        fragmentBinding.profileList.layoutManager = LinearLayoutManager(context)
        fragmentBinding.cardsList.layoutManager = LinearLayoutManager(context)
        fragmentBinding.contactList.layoutManager = LinearLayoutManager(context)

        // Setup Observers
        setupObservers()

        // Result of the add-card dialog
        childFragmentManager.setFragmentResultListener("KEY_ACTION_ADD_CARD", viewLifecycleOwner) { key, bundle ->
            addNewCard(bundle.getString("KEY_CARD_NUMBER"), bundle.getString("KEY_CARD_ALIAS"))
        }

        return fragmentBinding.root
    }

    private fun setupObservers() {
        // Each observer hands the new list to ListAdapter, which diffs it against the current one
        // instead of redrawing everything.
        viewModel.profile.observe(viewLifecycleOwner, { profile ->
            profileAdapter.submitList(profile)
        })
        viewModel.cards.observe(viewLifecycleOwner, { cards ->
            cardAdapter.submitList(cards)
        })
        // A true status restyles the host activity and then reloads every list; false is ignored.
        viewModel.resultDownloadUI.observe(viewLifecycleOwner, { status ->
            if (status) {
                refreshMainActivity()
                fetchData()
            }
        })
        // Shows or hides progressBar according to the current network state.
        viewModel.networkState.observe(viewLifecycleOwner, { networkState ->
            Helpers.toogleLoading(requireContext(), fragmentBinding.progressBar, networkState)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so returning from the back stack reloads the lists.
        fetchData()
    }

    /**
     * Contact rows come synchronously from the view model, while profile and cards arrive later
     * through the observers.
     */
    private fun fetchData() {
        contactAdapter.submitList(viewModel.getContactData())

        if (AuthController.isSignedIn()) {
            viewModel.getProfileData()
            viewModel.getCardsData()
        }
        else {
            // When signed out, empty lists clear any profile or card rows from an earlier session.
            profileAdapter.submitList(emptyList())
            cardAdapter.submitList(emptyList())
        }
    }

    /**
     * The fragment itself is the DialogListener, so leftClick logs out and rightClick does
     * nothing.
     */
    private fun tryLogout() {
        CustomDialog.showSimpleDialog(requireContext(),
            "Cerrar Sesión",
            "¿Estas seguro(a) de querer cerrar la sesión?",
            "OK",
            "Cancelar",
            this)
    }

    /**
     * Section 1 is account rows and section 3 is contact rows; any other section is ignored, and
     * card rows reach performAction instead.
     */
    override fun callToAction(item: SettingsRow) {
        when (item.section) {
            1 -> accountHandler(item.index)
            3 -> contactHandler(item.index)
            else -> {}
        }
    }

    /**
     * Indices outside 1 to 5 do nothing. For row 2, spaces are removed so that "55 1234 5678"
     * becomes "tel:5512345678", and firstTime is true so a missing permission is requested once.
     */
    private fun contactHandler(row: Int) {
        when (row) {
            1 -> Helpers.openBrowser(requireActivity(), CustomUIHelper.getUrlSugerencias())
            2 -> callPhone(CustomUIHelper.getContactPhone().replace(" ", ""), true)
            3 -> Helpers.openBrowser(requireActivity(), CustomUIHelper.getContactWebPage())
            4 -> findNavController().navigate(R.id.aboutFragment)
            5 -> startActivity(Intent(context, OnboardingActivity::class.java))
        }
    }

    /**
     * Only rows 4 and 5 act; other account rows have no tap action here.
     */
    private fun accountHandler(row: Int) {
        when (row) {
            4 -> findNavController().navigate(R.id.changePasswordFragment)
            5 -> tryLogout()
        }
    }

    /**
     * On a grant, firstTime is false so that callPhone cannot start another request if the check
     * still fails.
     */
    private fun requestCallPermission(toNumber: String) {
        Dexter.withContext(requireContext())
            .withPermission(Manifest.permission.CALL_PHONE)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    callPhone(toNumber, false)
                }
                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    // The warning appears only when Dexter supplies a denial response.
                    response?.let { ToastMessage.showWarningMessage(context!!, "No se puede ejecutar la operación.", Toast.LENGTH_SHORT) }
                }
                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                    // Continues straight to the system prompt without showing any rationale UI.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    private fun checkCallPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * With the permission, ACTION_CALL dials at once. Without it, the first attempt asks for the
     * permission and a later attempt does nothing.
     */
    private fun callPhone(toNumber: String, firstTime: Boolean) {
        val u = Uri.parse("tel:$toNumber")
        if (checkCallPermission()) {
            val i = Intent(Intent.ACTION_CALL, u)
            startActivity(i)
        }
        else { if (firstTime) requestCallPermission(toNumber) }
    }

    private fun refreshMainActivity() {
        // Restyling only applies when the host is MainActivity; any other host is skipped.
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            mainActivity.setupCustomUIStyles()
        }
    }

    /**
     * An isNew row opens AddCardFragment as a child dialog, whose result comes back to the
     * "KEY_ACTION_ADD_CARD" listener registered in onCreateView. Any other row asks for
     * confirmation, and the answer arrives in switchCard with that cardId.
     */
    override fun performAction(item: SettingsCardRow) {
        if (item.isNew) {
            val dialog = AddCardFragment()
            dialog.show(childFragmentManager, "addCardDialog")
        }
        else {
            val msg = "¿Estas seguro(a) de querer activar la Tarjeta TDU ${item.cardNumber}?"
            CustomDialog.showSwitchCardDialog(requireContext(), msg, item.cardId, this)
        }
    }

    override fun switchCard(cardId: Int) {
        viewModel.switchCard(cardId)
    }

    /**
     * If either bundle value is missing, the card is not added and no message is shown.
     */
    private fun addNewCard(cardNumber: String?, alias: String?) {
        if (cardNumber != null && alias != null) {
            viewModel.addNewCard(cardNumber, alias)
        }
    }

    override fun leftClick() {
        viewModel.userLogout()
    }

    /**
     * Cancelling the logout dialog needs no action.
     */
    override fun rightClick() {}
}
