/*
 * Runs a registration form that binds a RegisterViewModel to a data-bound layout, prefills it from
 * a PreRegister and card number passed as navigation arguments, and shows the view model's
 * validation errors, loading state and result message on the views. onCreateView inflates the
 * binding, builds the view model through a factory wrapping the Retrofit API helper, wires the
 * gender spinner and registers observers. onViewCreated then applies styling, hooks up the
 * birthday date picker and loads the prefill data, so both the binding and the view model must
 * exist before it runs. Spinner choices flow into the view model as posted LiveData values. A
 * posted message shows a toast and finishes the activity two seconds later.
 */
package mx.com.ixlefen.tdu.ui.register

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.databinding.FragmentRegisterBinding
import mx.com.ixlefen.tdu.models.PreRegister
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.tools.Helpers
import mx.com.ixlefen.tdu.tools.ToastMessage
import mx.com.ixlefen.tdu.ui.base.ViewModelFactory

class RegisterFragment : Fragment() {

    /**
     * Assigned in onCreateView; every listener and observer below reads it, so nothing here may
     * run before that.
     */
    private lateinit var viewModel: RegisterViewModel
    /**
     * Re-inflated on each onCreateView and read by every helper method in this class.
     */
    private lateinit var fragmentBinding: FragmentRegisterBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentBinding = FragmentRegisterBinding.inflate(layoutInflater, container, false)

        val apiHelper = ApiHelper(RetrofitClient.apiService)
        val viewModelFactory = ViewModelFactory(apiHelper)
        // A provider scoped to this fragment hands back the existing view model after a
        // configuration change, so the factory only matters on first creation.
        viewModel = ViewModelProvider(this, viewModelFactory)[RegisterViewModel::class.java]

        fragmentBinding.viewModel = viewModel
        // Lets layout binding expressions observe the view model's LiveData for as long as the
        // view lives.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner

        // Setup Gender spinner
        val dataAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item_selected, viewModel.genderOptions)
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        fragmentBinding.registerGender.adapter = dataAdapter
        fragmentBinding.registerGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position is the index into viewModel.genderOptions, so the adapter and the
                // view model must keep the same ordering.
                viewModel.genderIndex.postValue(position)
            }
            // The last posted index is kept when nothing is selected.
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }

        setupObservers()

        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUIStyles()

        // Open a date picker when the birthday field is clicked
        fragmentBinding.registerBirthday.setOnClickListener {
            createDatePicker()
        }

        // Query data coming from previous screen
        val args: RegisterFragmentArgs by navArgs()
        // Both arguments come from the navigation graph; the card number is posted whatever the
        // printed type.
        loadPreRegister(args.preregister, args.cardnumber)
    }

    private fun setupUIStyles() {
        // Set register screen title color
        fragmentBinding.welcomeTitle.setTextColor(CustomUIHelper.getRegisterTitleColor())

        // Set footerRegistation
        fragmentBinding.hintPasswordLabel.text = CustomUIHelper.getHintPasswordText()
        fragmentBinding.footerRegistrationLabel.text = CustomUIHelper.getFooterRegistration()

        fragmentBinding.hintPasswordLabel.setTextColor(CustomUIHelper.getFooterRegistrationColor())
        fragmentBinding.footerRegistrationLabel.setTextColor(CustomUIHelper.getFooterRegistrationColor())

        // Page button styles
        fragmentBinding.btnCreate.background = CustomUIHelper.getRegisterButton()
        fragmentBinding.btnCreate.setTextColor(CustomUIHelper.getRegisterButtonTextColor())
    }

    private fun loadPreRegister(preregister: PreRegister, cardNumber: String) {
        viewModel.cardNumber.postValue(cardNumber)
        // With printedType 1 the identity fields are locked to the prefilled values; any other
        // value leaves every field editable and unfilled apart from the card number.
        if (preregister.printedType == 1) {
            // Disable all fields
            enableTextFields(false)
            viewModel.name.postValue(preregister.name)
            viewModel.primaryLastName.postValue(preregister.primaryLastName)
            viewModel.secondLastName.postValue(preregister.secondLastName)
            // A birthday equal to this exact placeholder string is not shown, and the field is
            // reopened so the user picks one instead.
            if (preregister.birthday != "1900-01-01T00:00:00") {
                viewModel.birthday.postValue(preregister.birthdayString)
            } else {
                fragmentBinding.registerBirthday.isEnabled = true
            }
            viewModel.genderIndex.postValue(preregister.gender)
            // Moves the visible row in step with genderIndex; the selection listener may post the
            // same position again.
            fragmentBinding.registerGender.setSelection(preregister.gender)
            // The spinner stays editable only when the prefilled gender is index 0.
            fragmentBinding.registerGender.isEnabled = preregister.gender == 0
            return
        }

        enableTextFields(true)
    }

    /**
     * Email and password fields are not touched, so they stay editable in both cases.
     */
    private fun enableTextFields(isEnable: Boolean) {
        // Enable or disable all fields
        fragmentBinding.registerName.isEnabled = isEnable
        fragmentBinding.registerLastName.isEnabled = isEnable
        fragmentBinding.registerLastName2.isEnabled = isEnable
        fragmentBinding.registerBirthday.isEnabled = isEnable
        fragmentBinding.registerGender.isEnabled = isEnable
    }

    /**
     * The dialog always opens on today's date, not on the date already in the field.
     */
    private fun createDatePicker() {
        val cal = Calendar.getInstance()
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val safeDay = if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"
            // Calendar months are zero-based; for example year 2001, monthOfYear 2, day 5 gives
            // "05/03/2001".
            val internalMonth = monthOfYear +1
            val safeMonth = if (internalMonth < 10) "0${internalMonth}" else "$internalMonth"
            val customDate = "$safeDay/$safeMonth/$year"

            fragmentBinding.registerBirthday.setText(customDate)
            // Hides the keyboard that tapping the birthday field may have opened.
            clearFocus()
        }

        val datePickerDialog = DatePickerDialog(requireContext(),
            R.style.SpinnerDatePickerDialogTheme,
            dateSetListener,
            cal.get(Calendar.YEAR), // Initial year selection
            cal.get(Calendar.MONTH), // Initial month selection
            cal.get(Calendar.DAY_OF_MONTH)) // Inital day
        datePickerDialog.show()

        // getButton returns a button only after show(), so this must follow it; the new listener
        // replaces the default dismissal with clearing focus and cancelling.
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setOnClickListener {
            clearFocus()
            datePickerDialog.cancel()
        }

        // Button colours are also set after show() for the same reason.
        val color = ResourcesCompat.getColor(resources, R.color.colorPrimaryDark, null)
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(color)
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(color)
    }

    private fun clearFocus() {
        // Acts only when the focused view is an EditText; otherwise the keyboard and focus are
        // left alone.
        val view = activity?.currentFocus
        if (view != null && view is EditText) {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        }
    }

    private fun closeNavigation() {
        // Finishes the activity two seconds later without blocking the main thread; the wait ends
        // with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Because the coroutine lives in the view's lifecycle scope, destroying the view
            // within the two seconds cancels it and the activity is not finished.
            delay(2000)
            requireActivity().finish()
        }
    }

    private fun setupObservers() {
        viewModel.networkState.observe(viewLifecycleOwner, {
            // Each network state change is handed to the shared loading toggle together with this
            // screen's progress bar.
            Helpers.toogleLoading(requireActivity(), fragmentBinding.progressBar, it)
        })

        viewModel.message.observe(viewLifecycleOwner, {
            // Every emitted message is shown as a success and starts closing the screen.
            ToastMessage.showSuccessMessage(requireContext(), it, Toast.LENGTH_SHORT)
            closeNavigation()
        })
        
        viewModel.nameError.observe(viewLifecycleOwner, {
            toogleTextInputLayoutError(fragmentBinding.regInputName, it)
        })

        viewModel.lastNameError.observe(viewLifecycleOwner, {
            toogleTextInputLayoutError(fragmentBinding.regInputLastName, it)
        })

        viewModel.birthdayError.observe(viewLifecycleOwner, {
            toogleTextInputLayoutError(fragmentBinding.regInputBirthday, it)
        })

        viewModel.genderError.observe(viewLifecycleOwner, {
            // Unlike the other fields, the gender error is set directly without toggling
            // isErrorEnabled.
            fragmentBinding.regInputGender.error = it
        })

        viewModel.emailError.observe(viewLifecycleOwner, {
            toogleTextInputLayoutError(fragmentBinding.regInputEmail, it)
        })

        viewModel.email2Error.observe(viewLifecycleOwner, {
            toogleTextInputLayoutError(fragmentBinding.regInputEmail2, it)
        })

        viewModel.passwordError.observe(viewLifecycleOwner, {
            toogleTextInputLayoutError(fragmentBinding.regInputPassword, it)
        })
    }

    /**
     * A null message clears the error and disables the error area; any non-null message, even an
     * empty one, enables it.
     */
    private fun toogleTextInputLayoutError(textInputLayout: TextInputLayout, message: String? = null) {
        textInputLayout.error = message
        textInputLayout.isErrorEnabled = (message !== null)
    }

}
