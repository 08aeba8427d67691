/*
 * Holds the nine arguments of one CustomOutlinedTextField call and repeats that call each time it
 * is invoked with a Composer, so the field is drawn again from the same value, callback, styling
 * and padding.
 */
package net.talladex.carrier.ui.fleet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

// Recomposition callback that redraws CustomOutlinedTextField with the captured arguments
internal class PlateNumberLambda12(
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val modifier: Modifier,
    private val textStyle: TextStyle,
    private val keyboardOptions: KeyboardOptions,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val colors: TextFieldColors,
    private val contentPadding: PaddingValues
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not used; the change flags passed on come from
        // updateChangedFlags applied to a fixed constant.
        CustomOutlinedTextField(
            value,
            onValueChange,
            modifier,
            textStyle,
            keyboardOptions,
            enabled,
            singleLine,
            colors,
            contentPadding,
            composer,
            updateChangedFlags(221185)
        )
    }
}
