/*
 * Shows the about screen as a list of labels from AboutViewModel.getData and handles row taps
 * through the adapter's listener callback. Rows 0 to 2 open a browser at a URL from
 * CustomUIHelper, and row 3 starts a configuration download in the view model. Observers show the
 * loading indicator and pop this screen once the download succeeds.
 */
package mx.com.ixlefen.tdu.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import mx.com.ixlefen.tdu.databinding.FragmentAboutBinding
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.tools.Helpers
import mx.com.ixlefen.tdu.ui.base.ViewModelFactory

class AboutFragment : Fragment(), AboutAdapter.AboutListListener {

    private lateinit var viewModel: AboutViewModel
    private lateinit var fragmentBinding: FragmentAboutBinding
    private lateinit var aboutAdapter: AboutAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentBinding = FragmentAboutBinding.inflate(layoutInflater, container, false)
        // The view model is scoped to this fragment, so it survives configuration changes. The
        // factory is given an ApiHelper built on RetrofitClient.apiService.
        viewModel = ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitClient.apiService)))[AboutViewModel::class.java]
        fragmentBinding.viewModel = viewModel
        fragmentBinding.lifecycleOwner = viewLifecycleOwner

        aboutAdapter = AboutAdapter(this)
        fragmentBinding.aboutList.adapter = aboutAdapter
        fragmentBinding.aboutList.layoutManager = LinearLayoutManager(context)
        setupObservers()
        // The labels are submitted once per view creation and are not observed, because getData
        // returns a fixed list.
        aboutAdapter.submitList(viewModel.getData())
        return fragmentBinding.root
    }

    private fun setupObservers() {
        viewModel.resultDownloadUI.observe(viewLifecycleOwner) {
            // Only true leaves the screen. The view model posts this value only on success, so a
            // failed download keeps the user here while networkState shows the error.
            if (it) {
                findNavController().popBackStack()
            }
        }

        viewModel.networkState.observe(viewLifecycleOwner) {
            Helpers.toogleLoading(requireContext(), fragmentBinding.progressBar, it)
        }
    }

    override fun callToAction(index: Int) {
        when (index) {
            0 -> CustomUIHelper.getUrlAvisoPrivacidad()?.apply { Helpers.openBrowser(requireActivity(), this) }
            1 -> CustomUIHelper.getUrlTerminosyCondiciones()?.apply { Helpers.openBrowser(requireActivity(), this) }
            2 -> CustomUIHelper.getUrlPreguntasFrecuentes()?.apply { Helpers.openBrowser(requireActivity(), this) }
            3 -> {
                viewModel.downloadUI()
            }
        }
    }

}
