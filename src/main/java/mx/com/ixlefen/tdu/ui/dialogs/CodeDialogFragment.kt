/*
 * Shows a redemption code in a dialog, both as text and as pages in a pager with a circle
 * indicator. newInstance stores the code in the arguments under "KEY_REDEM_CODE". onCreateView
 * inflates the binding and switches the close icon to white when CustomUIHelper asks for it.
 * onViewCreated reads the code back and fills the views, and onStart sizes the dialog window to
 * wrap its content.
 */
package mx.com.ixlefen.tdu.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.databinding.DialogCodeRedemBinding
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.ui.digitalcard.RedeCodeItemAdapter

class CodeDialogFragment: DialogFragment() {

    companion object {
        val TAG = "CodeDialogFragment"
        fun newInstance(code: String): CodeDialogFragment {
            val dialogFragment = CodeDialogFragment()
            val bundle = Bundle()
            bundle.putString("KEY_REDEM_CODE", code)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    /**
     * This is set in onCreateView, and reading it before then throws.
     */
    private lateinit var fragmentBinding: DialogCodeRedemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentBinding = DialogCodeRedemBinding.inflate(inflater, container, false)

        val showWhiteBtn = CustomUIHelper.getShowWhiteButtonRedemView()
        if (showWhiteBtn) {
            fragmentBinding.btnClose.setImageResource(R.drawable.ic_close_white_24dp)
        }
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the arguments or the code are missing, the pager, indicator and text stay empty,
        // and only the close button is wired.
        arguments?.getString("KEY_REDEM_CODE")?.also {
            fragmentBinding.pagerCode.adapter = RedeCodeItemAdapter(it)
            fragmentBinding.cicleIndicator.setViewPager(fragmentBinding.pagerCode)

            fragmentBinding.codeText.text = it
        }
        fragmentBinding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT) //modify the width programmatically.
    }
}
