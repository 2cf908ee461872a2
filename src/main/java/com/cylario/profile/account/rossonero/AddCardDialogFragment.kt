/*
 * Shows a dialog that collects a card number and a birth date and passes them to a view model
 * shared with the parent fragment. onCreateDialog inflates the layout once, keeps its views in
 * fields, wires the listeners and wraps the view in an AlertDialog. onCreateView returns that same
 * stored view, so it depends on onCreateDialog having run first. onViewCreated listens to the
 * shared view model for errors and for the added-card event, which closes the dialog.
 */
package com.cylario.profile.account.rossonero

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.cylario.core.repositories.profile.models.UserEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.profile.R
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.kotlin.extensions.withArguments
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Suppress("NAME_SHADOWING")
class AddCardDialogFragment : DialogFragment() {
    private var dialogView: View? = null
    private var addCardButton: Button? = null
    private var cardNumber: EditText? = null
    private var cancelButton: Button? = null
    internal var birthday: EditText? = null

    private val settingsRepository: SettingsRepository by inject()
    /**
     * Formats both the prefilled birthday and the string later sent to addCard; the injected
     * repository is read as soon as the fragment is constructed.
     */
    val birthdayFormat = SimpleDateFormat("yyyy-MM-dd", Locale(settingsRepository.currentLanguage))

    /**
     * Null when no arguments were set, and also when newInstance was given a null entity.
     */
    private val userEntity: UserEntity?
        get() = if (arguments != null) arguments!!.getSerializable(EXTRA_ENTITY) as UserEntity? else null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialogView =
                LayoutInflater.from(requireContext()).inflate(R.layout.add_card_dialog_fragment, null)
        addCardButton = dialogView!!.findViewById(R.id.add_card)
        cardNumber = dialogView!!.findViewById(R.id.cardNumber)
        cancelButton = dialogView!!.findViewById(R.id.cancel)
        birthday = dialogView!!.findViewById(R.id.birthday)
        // With no input type, the field takes no typed text, so the date picker is the way to
        // change it.
        birthday!!.inputType = InputType.TYPE_NULL
        // A missing birthDate falls back to epoch millisecond zero, so the field always starts
        // with some date.
        birthday!!.setText(birthdayFormat.format(Date(userEntity?.birthDate ?: 0)))

        birthday!!.setOnClickListener {
            // The picker opens on today's date, not on the date already shown in the field.
            val today = Calendar.getInstance()
            val year = today.get(Calendar.YEAR)
            val month = today.get(Calendar.MONTH)
            val day = today.get(Calendar.DAY_OF_MONTH)


            val datePickerDialog = DatePickerDialog(
                requireContext(), { datepicker, selectedyear, selectedmonth, selectedday ->
                    val pickedDate = Calendar.getInstance()
                    pickedDate.set(Calendar.YEAR, selectedyear)
                    // The picker's month is zero-based, like Calendar.MONTH, so it is stored
                    // unchanged; the time of day stays at the current time.
                    pickedDate.set(Calendar.MONTH, selectedmonth)
                    pickedDate.set(Calendar.DAY_OF_MONTH, selectedday)

                    birthday!!.setText(birthdayFormat.format(Date(pickedDate.timeInMillis)))
                }, year, month, day
            )
            // Future dates cannot be picked.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

            datePickerDialog.show()
        }

        addCardButton!!.setOnClickListener {
            if (cardNumber!!.text.isNotEmpty() && birthday!!.text.isNotEmpty()) {
                // The view model is scoped to the parent fragment, so this dialog must be shown as
                // a child fragment or parentFragment!! throws.
                val viewModel = ViewModelProviders.of(parentFragment!!).get(RossoneroViewModel::class.java)
                // The separators added by the text watcher are removed before sending, so "1234
                // 5678" goes out as "12345678".
                viewModel.addCard(
                    cardNumber!!.text.toString().replace(" ", ""),
                    birthday!!.text.toString()
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    requireContext().getString(R.string.profile_card_no_text), Toast.LENGTH_LONG
                ).show()
                // Both empty fields can be marked together, and focus moves to the card number.
                if (cardNumber!!.text.isNullOrEmpty()) {
                    cardNumber!!.error = requireContext().getString(R.string.profile_card_empty_field)
                    cardNumber!!.requestFocus()
                }
                if (birthday!!.text.isNullOrEmpty()) {
                    birthday!!.error = requireContext().getString(R.string.profile_card_empty_field)
                }
            }
        }
        cancelButton!!.setOnClickListener { dismiss() }
        cardNumber!!.addTextChangedListener (object : TextWatcher {

            private val spaceChar = ' '
            override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Groups digits in fours. Typing a fifth digit into "1234" gives "12345"; its length 5
            // is a multiple of five and the last char is a digit, so a space is inserted before
            // it, giving "1234 5".
            override fun afterTextChanged(s: Editable) {
                // Remove spacing char
                if (s.length > 0 && s.length % 5 == 0) {
                    val c = s[s.length - 1]
                    if (spaceChar == c) {
                        s.delete(s.length - 1, s.length)
                    }
                }
                // Insert char where needed.
                if (s.length > 0 && s.length % 5 == 0) {
                    val c = s[s.length - 1]
                    // Only if its a digit where there should be a space we insert a space
                    if (Character.isDigit(c) && TextUtils.split(
                            s.toString(),
                            spaceChar.toString()
                        ).size <= 4
                    ) {
                        s.insert(s.length - 1, spaceChar.toString())
                    }
                }
            }
        })

        return AlertDialog.Builder(requireContext()).setView(dialogView).create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = dialogView!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The three observers fetch the same parent-scoped view model. This one ignores the
        // emitted value and shows a fixed error string.
        ViewModelProviders.of(parentFragment!!).get(RossoneroViewModel::class.java).toastMessage.nonNullObserve(this) {
            Toast.makeText(requireContext(), requireContext().getString(R.string.profile_card_error), Toast.LENGTH_LONG).show()
        }

        ViewModelProviders.of(parentFragment!!).get(RossoneroViewModel::class.java).errorMessage.nonNullObserve(this) { error ->
            Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
        }

        // A successful add closes the dialog.
        ViewModelProviders.of(parentFragment!!).get(RossoneroViewModel::class.java).cardAdded.nonNullObserve(this) {
            dismiss()
        }
    }

    companion object {

        private const val EXTRA_ENTITY = "entity"

        /**
         * The entity is stored under EXTRA_ENTITY and read back by the userEntity getter.
         */
        fun newInstance(userEntity: UserEntity?) = AddCardDialogFragment().withArguments {
            putSerializable(EXTRA_ENTITY, userEntity)
        }
    }

}
