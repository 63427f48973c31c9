/*
 * Shows a dialog, hosted by a parent fragment, in which the user types a card number that is
 * regrouped into dash-separated blocks of four as they type. On save, the dashes are stripped, and
 * a non-empty number is sent as a fragment result under "KEY_ACTION_ADD_CARD" together with a
 * fixed alias; then the dialog closes. The fragment listens to its own text field, so
 * afterTextChanged reformats the input through insertCardDividers. Every way the dialog closes
 * goes through onDismiss, which updates UserPreferences.
 */
package mx.com.ixlefen.tdu.ui.addcard

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.ui.mycard.MyCardFragment

/**
 * The fragment is its own TextWatcher, so afterTextChanged can detach and reattach this same
 * instance around its own setText call.
 */
class AddCardFragment : DialogFragment(), TextWatcher {

    private val TAG = javaClass.simpleName
    private lateinit var editTextCardNumber: EditText
    /**
     * The same character is inserted by insertCardDividers and stripped again on save, so the
     * saved number never contains it.
     */
    private val DIVIDER_CHARACTER = "-"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog needs a parent fragment for its context and inflater; without one, creation
        // throws IllegalStateException.
        val fragment = parentFragment
        return fragment?.let {
            val builder = AlertDialog.Builder(it.requireContext())
            val inflater = it.layoutInflater
            val view = inflater.inflate(R.layout.fragment_add_card, null)
            // This lateinit field is assigned only here, and both the save click and
            // afterTextChanged read it.
            editTextCardNumber = view.findViewById(R.id.cardNumber)
            editTextCardNumber.addTextChangedListener(this)
            setupUI(it, view)
            builder.setView(view)
            val dialog = builder.create()
            dialog
        } ?: throw IllegalStateException("Fragment cannot be null")
    }

    private fun setupUI(fragment: Fragment, v: View) {
        val title: TextView? = v.findViewById(R.id.welcomeTitle)
        title?.setTextColor(CustomUIHelper.getRegisterTitleColor())
        val expiredMessage: TextView = v.findViewById(R.id.expiredMessageLabel)
        expiredMessage.setTextColor(CustomUIHelper.getRegisterTitleColor())
        val renewMessage: TextView = v.findViewById(R.id.renewMessageLabel)
        renewMessage.setTextColor(CustomUIHelper.getRegisterTitleColor())
        // The expired and renew messages share one rule: both are visible only when the parent is
        // a MyCardFragment, and both are gone otherwise.
        val isMyCardFragment = fragment is MyCardFragment
        expiredMessage.visibility = if (isMyCardFragment) View.VISIBLE else View.GONE
        renewMessage.visibility = if (!isMyCardFragment) View.GONE else View.VISIBLE

        val btnSave: Button? = v.findViewById(R.id.btnSave)
        btnSave?.background = CustomUIHelper.getRegisterButton()
        btnSave?.setTextColor(CustomUIHelper.getRegisterButtonTextColor())
        val btnCancel: Button? = v.findViewById(R.id.btnCancel)
        btnCancel?.background = CustomUIHelper.getRegisterButton()
        btnCancel?.setTextColor(CustomUIHelper.getRegisterButtonTextColor())
        // Cancelling the dialog also dismisses it, so the preference updates in onDismiss still
        // run.
        btnCancel?.setOnClickListener {
            dialog?.cancel()
        }
        btnSave?.setOnClickListener {

            editTextCardNumber.text?.let {
                val numberCard = it.toString()
                // For example, "1234-5678-9012" becomes "123456789012". If only dashes or nothing
                // was entered, the result is empty, nothing is sent, and the dialog stays open.
                val cleanNumberCard = numberCard.replace(DIVIDER_CHARACTER, "")

                if (cleanNumberCard.isNotEmpty()) {
                    val accountFragmentBundle = bundleOf(
                        "KEY_CARD_NUMBER" to cleanNumberCard,
                        "KEY_CARD_ALIAS" to "Tarjeta TDU"
                    )
                    // The bundle carries the dash-free number under "KEY_CARD_NUMBER" and the
                    // constant alias under "KEY_CARD_ALIAS".
                    setFragmentResult("KEY_ACTION_ADD_CARD", accountFragmentBundle)
                    dismiss()
                }
            }
        }
    }

    // Groups the digits in blocks of four separated by DIVIDER_CHARACTER
    private fun insertCardDividers(texto: String): String {
        var respuesta = ""
        var cantidadCaracteres = 0
        val cleanNumberCard = texto.replace(DIVIDER_CHARACTER, "")

        for (letra in cleanNumberCard) {
            // A dash goes before every fourth character after the first block. For example,
            // "123456789" gives "1234-5678-9", and an input of "1234-" is stripped to "1234" and
            // comes back with no trailing dash.
            if (cantidadCaracteres > 0 && cantidadCaracteres % 4 == 0) respuesta += DIVIDER_CHARACTER
            respuesta += letra
            cantidadCaracteres++
        }

        return respuesta
    }

    /**
     * Both dismiss and cancel clear shouldOpenCardDialog and record one add-card attempt: a cancel
     * ends in onDismiss too.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        UserPreferences.shouldOpenCardDialog = false
        UserPreferences.setAddCardAttempt()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // An empty field is left alone. For non-empty text, the field is rewritten and the cursor
        // is moved to the end, even if the edit was made in the middle.
        if (s != null && s.length > 0) {
            // remove the listener to avoid an infinite loop
            editTextCardNumber.removeTextChangedListener(this)
            val cardNumber = insertCardDividers(s.toString())
            editTextCardNumber.setText(cardNumber)
            editTextCardNumber.setSelection(cardNumber.length)
            editTextCardNumber.addTextChangedListener(this)
        }
    }

}
