/*
 * Checks the ten-digit code typed into a DialogBuilder's text field. A code that passes goes to a
 * callback or to a CommandViewModel, and one that fails puts an error on the field's layout. Codes
 * made of one repeated digit are rejected, the text must be exactly ten ASCII digits, and the last
 * digit is checked against a weighted mod-11 sum of the first nine.
 */
package net.talladex.carrier.util

import android.view.View

import net.talladex.carrier.R
import net.talladex.carrier.util.command.CommandViewModel

import java.util.regex.Pattern

class NationalCodeValidator(
    private val dialogBuilder: DialogBuilder,
    private val function: ((DialogBuilder, String) -> Unit)?,
    private val model: CommandViewModel?,
) : Function2<DialogBuilder, View, Unit> {
    /**
     * Validation reads dialogBuilder.getEditTextValue(), not the builder argument. The builder argument
     * is only passed on to function.
     */
    override fun invoke(builder: DialogBuilder, view: View) {
        val editTextValue = dialogBuilder.getEditTextValue()
        // Codes made of one repeated digit pass the checksum but are not valid
        val blacklisted = listOf(
            "0000000000", "1111111111", "2222222222", "3333333333", "4444444444",
            "5555555555", "6666666666", "7777777777", "8888888888", "9999999999",
        ).contains(editTextValue)
        val ok = if (!blacklisted) {
            val matches = Pattern.compile("^\\d{10}$").matcher(editTextValue).matches()
            if (!matches) {
                false
            } else {
                val digits = ArrayList<Int>(editTextValue.length)
                for (c in editTextValue.toCharArray()) {
                    digits.add(Character.getNumericValue(c))
                }
                val checkDigit = digits[9]
                val weighted = arrayListOf<Int>()
                // Weights run from 10 down to 2 for digits 0 through 8, so for 1234567891 the sum
                // is 10+18+24+28+30+30+28+24+18 = 210.
                for (i in 0..8) {
                    weighted.add((10 - i) * digits[i])
                }
                var sum = 0
                for (it in weighted) {
                    sum += it
                }
                // 210 % 11 is 1, so the check digit must be 1 and 1234567891 passes; a remainder
                // of 2 or more needs a check digit equal to 11 minus the remainder.
                val remainder = sum % 11
                ((remainder < 2) && (checkDigit == remainder)) || ((remainder >= 2) && (checkDigit + remainder == 11))
            }
        } else false
        if (ok) {
            // also returns function itself when it is non-null, so model.sendNationalCode runs
            // only when function is null.
            function?.also { it.invoke(builder, dialogBuilder.getEditTextValue()) }
                ?: model?.sendNationalCode(dialogBuilder.getEditTextValue())
        } else {
            // When etLayout is null, no error is shown.
            dialogBuilder.etLayout?.also {
                it.error = dialogBuilder.context.getString(R.string.national_code_note_correct)
            }?.also {
                it.isErrorEnabled = true
            }
        }
    }
}
