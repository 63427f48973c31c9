/*
 * Shows the change-password form and reacts to what ChangePasswordViewModel publishes, with the
 * view model handed to the layout through data binding. The binding and the view model are created
 * in onCreateView, and the observers are attached there against the view lifecycle; styling is
 * applied once the view exists. Each field's error LiveData drives its TextInputLayout, the
 * network state toggles the progress bar, and a true result leads to goBack.
 */
package mx.com.ixlefen.tdu.ui.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mx.com.ixlefen.tdu.databinding.FragmentChangePasswordBinding
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.tools.Helpers
import mx.com.ixlefen.tdu.tools.ToastMessage
import mx.com.ixlefen.tdu.ui.base.ViewModelFactory

class ChangePasswordFragment : Fragment() {
    private lateinit var fragmentBinding: FragmentChangePasswordBinding

    private lateinit var viewModel: ChangePasswordViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentBinding = FragmentChangePasswordBinding.inflate(
            layoutInflater, container, false
        )
        // The factory supplies the ApiHelper that the view model's constructor needs, and a
        // provider keyed on this fragment returns the same instance when the view is created
        // again.
        viewModel = ViewModelProvider(this,
            ViewModelFactory(ApiHelper(RetrofitClient.apiService))
        )[ChangePasswordViewModel::class.java]
        fragmentBinding.viewModel = viewModel
        // The layout's LiveData expressions need a lifecycle owner to observe the view model;
        // without one the bound views would not update.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner

        setupObservers()

        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUIStyles()
    }

    private fun setupUIStyles() {
        fragmentBinding.title.setTextColor(CustomUIHelper.getRegisterTitleColor())
        fragmentBinding.btnNext.apply {
            background = CustomUIHelper.getRegisterButton()
            setTextColor(CustomUIHelper.getRegisterButtonTextColor())
        }
    }

    /**
     * A null message both clears the text and disables the error, so the layout stops reserving
     * room for it; any string turns the error back on.
     */
    private fun toogleTextInputLayoutError(textInputLayout: TextInputLayout, message: String? = null) {
        textInputLayout.error = message
        textInputLayout.isErrorEnabled = message != null
    }

    private fun setupObservers(){
        viewModel.getNetworkState().observe(viewLifecycleOwner){
            Helpers.toogleLoading(requireActivity(), fragmentBinding.progressBar, it)
        }
        // Only true triggers navigation, and the view model never posts any other value here.
        viewModel.getResult().observe(viewLifecycleOwner){
            if (it) goBack()
        }
        viewModel.currentError.observe(viewLifecycleOwner){
            toogleTextInputLayoutError(fragmentBinding.inpChangeCurrent, it)
        }
        viewModel.newError.observe(viewLifecycleOwner){
            toogleTextInputLayoutError(fragmentBinding.inpChangeNew, it)
        }
        viewModel.new2Error.observe(viewLifecycleOwner){
            toogleTextInputLayoutError(fragmentBinding.inpChangeNew2, it)
        }
    }

    /**
     * Reached only after a successful change. The toast is queued, then the screen is left two
     * seconds later without blocking the main thread; the wait ends with the view.
     */
    private fun goBack(){
        ToastMessage.showSuccessMessage(
            requireContext(),
            "La contraseña se ha cambiado correctamente",
            Toast.LENGTH_SHORT
        )
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000L)
            requireActivity().onBackPressed()
        }
    }
}
