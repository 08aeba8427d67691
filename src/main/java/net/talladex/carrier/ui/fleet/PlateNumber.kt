/*
 * Renders the vehicle plate as four boxes laid out left to right: a two-digit first number, a
 * two-digit city code, a letter box, and a three-digit middle number. Each numeric box passes its
 * raw text through the local updateNumberField, which strips non-digits, caps the length, applies
 * that box's zero rules and reports the result upward. The values themselves are owned by the
 * caller and come back in as parameters. Filling a box moves focus along: the first number jumps
 * to the city code, while a full city code or middle number closes the keyboard. The letter box
 * ignores typing and opens the picker through onPlateLetterClick, and a letter arriving on
 * plateLetterFlow moves focus to the middle number.
 */
package net.talladex.carrier.ui.fleet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium

/**
 * Outlined text field assembled from BasicTextField and the Material outlined decoration. It takes
 * a caller-chosen content padding that defaults to zero and draws an 8 dp rounded container. Any
 * textAlign in the passed style is overridden to Center, enabled is fixed to true, and no visual
 * transformation is applied.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = true,
    isError: Boolean = false,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    contentPadding: PaddingValues = PaddingValues(0.dp)
) {
    // Remembered so the same source survives recomposition. The field, the decoration and the
    // container all share it, which lets the border and container see whether the field is
    // focused.
    val interactionSource = remember { MutableInteractionSource() }

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle.copy(textAlign = TextAlign.Center),
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colorResource(R.color.neutral80)),
        decorationBox = @Composable { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = isError,
                colors = colors,
                contentPadding = contentPadding,
                container = {
                    OutlinedTextFieldDefaults.ContainerBox(
                        enabled = true,
                        isError = isError,
                        interactionSource = interactionSource,
                        colors = colors,
                        shape = RoundedCornerShape(8.dp)
                    )
                }
            )
        }
    )
}

/**
 * Stateless: every value comes from the caller, and each edit is reported through the matching
 * callback. isError sets the container color of every box and the own background of the city code
 * and middle number boxes. isInvalid drives the red borders, the first and letter boxes'
 * backgrounds, and the warning row.
 */
@Composable
fun PlateNumber(
    firstNumber: String,
    plateLetter: String,
    middleNumber: String,
    cityCode: String,
    onFirstNumberChange: (String) -> Unit,
    onMiddleNumberChange: (String) -> Unit,
    onCityCodeChange: (String) -> Unit,
    isError: Boolean,
    isInvalid: Boolean,
    plateLetterFlow: SharedFlow<String?>,
    onPlateLetterClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Helper function to handle number field updates
    fun updateNumberField(
        value: String,
        maxLength: Int,
        trimLeadingZero: Boolean,
        allowZero: Boolean,
        onValueChange: (String) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        // Non-digits are dropped before the length cap, so a pasted "12-34" becomes "1234" and
        // then "12" in a two-digit box.
        val filteredValue = value.filter { it.isDigit() }.take(maxLength)

        // Input with no digits clears the field and skips onComplete, so deleting the last digit
        // never moves focus.
        if (filteredValue.isEmpty()) {
            onValueChange("")
            return
        }

        val processedValue = when {
            // A box that disallows zero loses every 0, not just a leading one, so "10" yields "1".
            // The length check below sees this shortened value, so such input does not count as a
            // full box.
            !allowZero -> {
                filteredValue.replace("0", "")
            }

            // Only a two-digit value starting with 0 is trimmed. A lone "0" stays while the user
            // types, and "05" becomes "5", which is one digit and so does not complete the box.
            trimLeadingZero && filteredValue.length == 2 && filteredValue[0] == '0' -> {
                filteredValue[1].toString()
            }

            else -> filteredValue
        }

        // onComplete runs before the value is reported, and only when the processed value reaches
        // maxLength exactly. For example, "17" in the city code finishes it, but "07" becomes "7"
        // and does not.
        if (processedValue.length == maxLength) {
            onComplete()
        }

        onValueChange(processedValue)
    }

    // Requesters are attached to the first number, city code and middle number boxes. The code
    // here only ever requests focus on the city code and middle number.
    val firstNumberFocus = remember { FocusRequester() }
    val middleNumberFocus = remember { FocusRequester() }
    val cityCodeFocus = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Transparent unless isError. It is used as the container color in every box's colors and as
    // the background of the city code and middle number boxes.
    val errorBgColor = if (isError) colorResource(R.color.publicPlate) else Color.Transparent
    // The container color is the same for the focused, unfocused and error states, so only the
    // border changes with focus or isInvalid.
    val textfieldDefaults = OutlinedTextFieldDefaults.colors(
        // Background
        focusedContainerColor = errorBgColor,
        unfocusedContainerColor = errorBgColor,
        errorContainerColor = errorBgColor,

        // Border
        focusedBorderColor = colorResource(R.color.primary),
        unfocusedBorderColor = colorResource(R.color.neutral20),
        errorBorderColor = colorResource(R.color.semanticError),
    )
    // Once a plate letter is picked, continue with the middle number
    LaunchedEffect(Unit) {
        // collectLatest restarts on each new emission, so letters picked within 300 ms of each
        // other lead to a single focus request after the last one, and null emissions are ignored.
        // Because the effect is keyed on Unit, it keeps collecting the flow instance that was
        // first passed in.
        plateLetterFlow.collectLatest {
            if (it != null) {
                delay(300)
                middleNumberFocus.requestFocus()
            }
        }
    }

    // Stacks the header, the plate row and, only when isInvalid, the warning row, 8 dp apart and
    // start-aligned.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.plate),
            style = textStyle16Medium,
            color = colorResource(R.color.neutral100),
            modifier = Modifier.testTag("plateHeader")
        )
        // Forces left-to-right layout so the box order stays first number, city code, letter,
        // middle number even in a right-to-left locale.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr
        ) {

            // Per-box rules: the first number takes up to 2 digits with every 0 removed and sends
            // focus to the city code when full. The city code takes 2 digits with a leading 0
            // trimmed, and the middle number takes 3 digits with zeros kept. Filling either of
            // those two hides the keyboard and clears focus. The letter box discards typed input
            // and calls onPlateLetterClick when selected; it has no focus requester, so no code
            // path moves focus into it.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                // First number field
                CustomOutlinedTextField(
                    value = firstNumber,
                    onValueChange = {
                        updateNumberField(
                            value = it,
                            maxLength = 2,
                            trimLeadingZero = false,
                            allowZero = false,
                            onValueChange = onFirstNumberChange
                        ) { cityCodeFocus.requestFocus() }
                    },
                    textStyle = textStyle14Normal,
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1.3f)
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            color = if (isInvalid) colorResource(R.color.publicPlate) else Color.Transparent,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = if (isInvalid) colorResource(R.color.semanticError) else colorResource(
                                R.color.neutral20
                            ),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .focusRequester(firstNumberFocus),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    isError = isInvalid,
                    colors = textfieldDefaults,
                    contentPadding = PaddingValues(0.dp)
                )

                // City code Field
                CustomOutlinedTextField(
                    value = cityCode,
                    onValueChange = {
                        updateNumberField(
                            value = it,
                            maxLength = 2,
                            trimLeadingZero = true,
                            allowZero = true,
                            onValueChange = onCityCodeChange,
                            onComplete = {
                                keyboardController?.hide()
                                focusManager.clearFocus()
                            }
                        )
                    },
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1.3f)
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            color = errorBgColor,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = if (isInvalid) colorResource(R.color.semanticError) else colorResource(
                                R.color.neutral20
                            ),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .focusRequester(cityCodeFocus),
                    textStyle = textStyle14Normal,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    isError = isInvalid,
                    colors = textfieldDefaults,
                    contentPadding = PaddingValues(0.dp)
                )

                // Alef-Farsi Letter Field
                CustomOutlinedTextField(
                    value = plateLetter,
                    onValueChange = { },
                    modifier = Modifier
                        .weight(1.5f)
                        .aspectRatio(1.3f)
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            color = if (isInvalid) colorResource(R.color.publicPlate) else Color.Transparent,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = if (isInvalid) colorResource(R.color.semanticError) else colorResource(
                                R.color.neutral20
                            ),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .selectable(selected = plateLetter.isNotBlank()) { onPlateLetterClick() },
                    textStyle = textStyle14Medium,
                    colors = textfieldDefaults,
                    contentPadding = PaddingValues(0.dp)
                )

                // Middle number field
                CustomOutlinedTextField(
                    value = middleNumber,
                    onValueChange = {
                        updateNumberField(
                            value = it,
                            maxLength = 3,
                            trimLeadingZero = false,
                            allowZero = true,
                            onValueChange = onMiddleNumberChange,
                            onComplete = {
                                keyboardController?.hide()
                                focusManager.clearFocus()
                            }
                        )
                    },
                    modifier = Modifier
                        .weight(1.5f)
                        .aspectRatio(1.3f)
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            color = errorBgColor,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = if (isInvalid) colorResource(R.color.semanticError) else colorResource(
                                R.color.neutral20
                            ),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .focusRequester(middleNumberFocus),
                    textStyle = textStyle14Normal,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    isError = isInvalid,
                    colors = textfieldDefaults,
                    contentPadding = PaddingValues(0.dp)
                )

            }
        }

        // Show error message
        if (isInvalid) {
            // Appears only for isInvalid; isError on its own changes colors but adds no message.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.testTag("errorMessage")
            ) {
                // Decorative icon with no content description, since the text beside it carries
                // the message.
                Icon(
                    painter = painterResource(R.drawable.ic_warning_triangle),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(R.color.semanticError)
                )
                // The 4 dp start padding is the only gap between the icon and the message, because
                // the row sets no spacing.
                Text(
                    text = stringResource(R.string.plate_number_invalid),
                    style = textStyle12Medium,
                    color = colorResource(R.color.semanticError),
                    modifier = Modifier.padding(start = 4.dp)
                )
            }
        }
    }
}
