/*
 * Builds a title-less dialog from one layout and exposes its views, looked up once at
 * construction, so callers configure and show it.
 */
package net.talladex.carrier.util

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import net.talladex.carrier.R

class DialogBuilder(val context: Context) {
    /**
     * Content is set inside apply, before the view lookups below run in declaration order.
     */
    val dialog: Dialog = Dialog(context, R.style.MyDialog).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_title_input_single_button)
    }
    /**
     * requireViewById throws when the id is absent; the nullable properties use findViewById and
     * stay null instead.
     */
    val titleTextView: TextView = dialog.requireViewById<TextView>(R.id.tvTitle)
    val tvContent: TextView? = dialog.findViewById(R.id.tvContent)
    val acceptButton: MaterialButton = dialog.requireViewById<MaterialButton>(R.id.btnPositive)
    val refuseButton: MaterialButton? = dialog.findViewById(R.id.btnNegative)
    val editText: TextInputEditText? = dialog.findViewById(R.id.et)
    val etLayout: TextInputLayout? = dialog.findViewById(R.id.etLayout)

    init {
        mutableStateOf(false, neverEqualPolicy())
    }

    fun getEditTextValue(): String {
        // With no editText, this returns the text "null".
        return editText?.text.toString()
    }
}
