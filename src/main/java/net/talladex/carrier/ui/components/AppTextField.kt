/*
 * Wraps Material's OutlinedTextField as a single-line field in textStyle14Normal. Value, change
 * callback, enabled and error state pass straight through, and the keyboard type is passed in
 * KeyboardOptions.
 */
package net.talladex.carrier.ui.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.KeyboardType
import net.talladex.carrier.ui.theme.textStyle14Normal

/**
 * The app's single-line text field: label, leading icon, placeholder and keyboard type; isError
 * outlines it as wrong.
 */
@Composable
fun AppTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    painter: Painter?,
    placeholder: String,
    keyBoardType: KeyboardType,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    enabled: Boolean = true
) {
    // An empty label and a null painter each become a null slot rather than an empty composable,
    // so the field keeps no blank label space or icon gap. The placeholder slot is always set, and
    // singleLine keeps the text on one line.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle14Normal,
        label = if (label.isNotEmpty()) ({ Text(label) }) else null,
        placeholder = { Text(placeholder) },
        leadingIcon = painter?.let { { Icon(it, contentDescription = null) } },
        isError = isError,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyBoardType)
    )
}
