/*
 * Draws a single row shaped like a vehicle plate: a flag badge, a first digit group, a tappable
 * letter box, a middle digit group and a city-code box ending in a small end mark. Every value,
 * colour, focus requester and callback comes from the constructor, so the row shows only what the
 * caller passes and reports edits back through the callbacks. Edits in the first group and taps on
 * the letter box both call onFirstDone. The middle group moves focus forward through focusOwner
 * when it reaches three characters, and each city-code edit hides the keyboard. The only state
 * kept here is whether the city-code field has focus.
 */
package net.talladex.carrier.ui.fleet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle18Bold
import net.talladex.carrier.ui.theme.textStyle20Bold

/**
 * Holds every value and callback the plate row needs, so invoke() draws one fixed snapshot of
 * them; a new value needs a new instance.
 */
class PlateNumberFieldsLambda(
    val firstFocusRequester: FocusRequester,
    val firstValue: String,
    val onFirstValueChange: Function1<String, Unit>,
    val onFirstDone: Function0<Unit>,
    val isError: Boolean,
    val colors: TextFieldColors,
    val surfaceColor: Color,
    val middleFocusRequester: FocusRequester,
    val middleValue: String,
    val onMiddleValueChange: Function1<String, Unit>,
    val focusOwner: FocusManager,
    val lastFocusRequester: FocusRequester,
    val letter: String,
    val cityCode: String,
    val onCityCodeChange: Function1<String, Unit>,
    val keyboardController: SoftwareKeyboardController?
) {
    /**
     * Reads the constructor values on each recomposition. isError goes to both digit fields and
     * also picks the letter box border and the city-code stroke, so that one flag turns the whole
     * row to its error look.
     */
    @Composable
    operator fun invoke() {
        // Shared by the first, middle and city-code fields so the three digit groups look the
        // same.
        val textStyle = textStyle20Bold.copy(color = colorResource(R.color.neutral100))
        // The weights 36+56+48+73+83 add up to 296. After the four 8dp gaps, a 328dp row leaves
        // exactly 296dp, so each weight becomes that many dp.
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The clip comes before the background, so the fixed fill stays inside the rounded
            // corners. The Box has no fillMaxHeight, but the inner Column's fillMaxSize takes the
            // row's 48dp maximum, so the badge still spans the full height.
            Box(
                modifier = Modifier
                    .weight(36f)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color(0xFF013295))
                    .testTag("flagSection")
            ) {
                // SpaceBetween keeps the flag at the top and the text at the bottom of the 32dp
                // left inside the 48dp row after padding.
                Column(
                    modifier = Modifier.padding(8.dp).fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This image is decorative and has no content description, so screen readers
                    // skip it. Its fixed 19x11dp size does not grow with the 36dp-wide badge.
                    Image(
                        painter = painterResource(R.drawable.ic_iran_flag),
                        contentDescription = null,
                        modifier = Modifier.size(19.dp, 11.dp)
                    )
                    // The newline splits the label into two short lines. The 8sp size and the 4dp
                    // top gap let both lines fit under the flag in the badge's inner space.
                    Text(
                        text = "I.R\nIRAN",
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color.White,
                        textAlign = TextAlign.Start,
                        style = TextStyle(fontSize = 8.sp)
                    )
                }
            }
            // The arguments are positional, so their order must match the parameter list of
            // CustomOutlinedTextField. Weight 56 makes this field 56dp wide in a 328dp row.
            // Attaching firstFocusRequester lets whoever holds it move focus to this group.
            CustomOutlinedTextField(
                firstValue,
                { value: String ->
                    onFirstValueChange(value)
                    // Runs on every change, including deletions, not only when the group is full.
                    // Tapping the letter box triggers the same follow-up.
                    onFirstDone()
                },
                Modifier
                    .weight(56f)
                    .fillMaxHeight()
                    .focusRequester(firstFocusRequester)
                    .testTag("firstNumberField"),
                textStyle,
                KeyboardOptions(keyboardType = KeyboardType.Number),
                true,
                isError,
                colors,
                null
            )
            // This box only displays the letter and is not an editable field. indication = null
            // turns off the press ripple, and remember keeps one interaction source across
            // recompositions. Its border follows isError only, never focus.
            Box(
                modifier = Modifier
                    .weight(48f)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(4.dp))
                    .background(surfaceColor)
                    .border(
                        1.dp,
                        if (isError) colorResource(R.color.semanticError) else colorResource(R.color.neutral20),
                        RoundedCornerShape(4.dp)
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onFirstDone() }
                    )
                    .testTag("letterField"),
                contentAlignment = Alignment.Center
            ) {
                // The letter "\u0698" is drawn as a wheelchair icon instead of text
                if (letter == "\u0698") {
                    // The 24dp icon uses the same neutral100 tint as the text branch, so both
                    // forms of the letter read alike.
                    Icon(
                        painter = painterResource(R.drawable.ic_wheelchair),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).testTag("icon"),
                        tint = colorResource(R.color.neutral100)
                    )
                } else {
                    // One specific letter gets an extra character appended before it is shown.
                    // Every other value, including an empty string, is shown exactly as passed, so
                    // an empty letter leaves an empty box.
                    Text(
                        text = if (letter == "\u0647") "\u0647\u0640" else letter,
                        modifier = Modifier.testTag("valueText"),
                        color = colorResource(R.color.neutral100),
                        style = textStyle18Bold
                    )
                }
            }
            // The length check looks at the resulting value, not at the keystroke. Typing "12"
            // keeps focus here and typing "123" moves it on. Pasting "1234" gives length 4 and
            // does not move focus, while deleting from 4 characters down to 3 does.
            CustomOutlinedTextField(
                middleValue,
                { value: String ->
                    onMiddleValueChange(value)
                    // Focus moves on only once the three-digit group is complete.
                    if (value.length == 3) focusOwner.moveFocus(FocusDirection.Next)
                },
                Modifier
                    .weight(73f)
                    .fillMaxHeight()
                    .focusRequester(middleFocusRequester)
                    .testTag("middleNumberField"),
                textStyle,
                KeyboardOptions(keyboardType = KeyboardType.Number),
                true,
                isError,
                colors,
                null
            )
            // Set only by the city-code field's onFocusChanged; it drives the stroke colour and
            // width of the surrounding Row.
            val isFocused = remember { mutableStateOf(false) }
            // Error takes priority over focus, so a focused field in error still shows the error
            // colour.
            val strokeColor = when {
                // The error colour takes precedence over focus.
                isError -> colorResource(R.color.semanticError)
                // isFocused is read both here and in the BorderStroke width, so one focus change
                // switches the border to 1.5dp primary or back to 1dp neutral.
                isFocused.value -> colorResource(R.color.primary)
                else -> colorResource(R.color.neutral20)
            }
            // Weight 83 gives this box 83dp in a 328dp row. After 16dp start padding, 12dp end
            // padding, the 5dp mark and its 16dp end padding, the text field is left with 34dp.
            // lastFocusRequester is attached both to this Row and to the inner BasicTextField.
            Row(
                modifier = Modifier
                    .weight(83f)
                    .fillMaxHeight()
                    .border(
                        BorderStroke(if (isFocused.value) 1.5.dp else 1.dp, strokeColor),
                        RoundedCornerShape(4.dp)
                    )
                    .clip(RoundedCornerShape(4.dp))
                    .background(surfaceColor)
                    .focusRequester(lastFocusRequester),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every edit, even a partial one, hides the software keyboard; a null controller
                // skips the hide.
                BasicTextField(
                    value = cityCode,
                    onValueChange = { value: String ->
                        onCityCodeChange(value)
                        keyboardController?.hide()
                    },
                    modifier = Modifier
                        .padding(start = 16.dp, end = 12.dp)
                        .focusRequester(lastFocusRequester)
                        .weight(1f)
                        .onFocusChanged { isFocused.value = it.isFocused }
                        .testTag("cityCodeField"),
                    textStyle = textStyle.copy(textAlign = TextAlign.Center),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    cursorBrush = SolidColor(colorResource(R.color.neutral80))
                )
                // Fixed 5x24dp end mark. The text field takes the remaining width through
                // weight(1f).
                Icon(
                    painter = painterResource(R.drawable.ic_iran_plate_end),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 16.dp).size(5.dp, 24.dp),
                    tint = colorResource(R.color.neutral80)
                )
            }
        }
    }
}
