/*
 * Sets up the app's text appearance on one font family made of five bundled font resources, one
 * for each weight. The Material 3 typography object sets four text slots to use that family. A set
 * of standalone styles, named by size and weight, is there for text that sets its style directly.
 * Most of those styles copy a base style, so they keep its font family and change only the size or
 * weight.
 */
package net.talladex.carrier.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import net.talladex.carrier.R

/**
 * There are five faces, from ExtraLight to Bold, and a style that names one of these weights gets
 * the face registered for it.
 */
val fontFamily = FontFamily(
    Font(R.font.iran_sans_ultra_light, FontWeight.ExtraLight),
    Font(R.font.iran_sans_light, FontWeight.Light),
    Font(R.font.iran_sans_regular, FontWeight.Normal),//default
    Font(R.font.iran_sans_medium, FontWeight.Medium),
    Font(R.font.iran_sans_bold, FontWeight.Bold)
)
/**
 * Only four Material 3 slots are set here, and every other slot keeps the library's default style
 * instead of this font family.
 */
val typography = Typography(
    titleMedium = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
    ),
    bodyLarge = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily
    ),
    bodyMedium = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
    ),
    bodySmall = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily
    ),
)

/**
 * Each derived style below copies one declared above it. Top-level values are initialised in file
 * order, so a base must stay above every copy made from it.
 */
val textStyle12Normal: TextStyle = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = fontFamily
)
val textStyle12Medium: TextStyle = textStyle12Normal.copy(fontWeight = FontWeight.Medium)
val textStyle12Bold: TextStyle = textStyle12Normal.copy(fontWeight = FontWeight.Bold)
val textStyle14Normal: TextStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = fontFamily
)
val textStyle14Medium: TextStyle = textStyle14Normal.copy(fontWeight = FontWeight.Medium)
val textStyle14Bold: TextStyle = textStyle14Normal.copy(fontWeight = FontWeight.Bold)
val textStyle16Normal: TextStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = fontFamily
)
val textStyle16Medium: TextStyle = textStyle16Normal.copy(fontWeight = FontWeight.Medium)
val textStyle16Bold: TextStyle = textStyle16Normal.copy(fontWeight = FontWeight.Bold)

/**
 * Sizes other than 12, 14 and 16 are built from textStyle16Normal. For example, textStyle18Bold
 * keeps that style's font family and swaps 16 sp Normal for 18 sp Bold.
 */
val textStyle18Bold: TextStyle = textStyle16Normal.copy(
    fontSize = 18.sp,
    fontWeight = FontWeight.Bold
)
val textStyle18Normal: TextStyle = textStyle16Normal.copy(
    fontSize = 18.sp,
    fontWeight = FontWeight.Normal
)
val textStyle18Medium: TextStyle = textStyle16Normal.copy(
    fontSize = 18.sp,
    fontWeight = FontWeight.Medium
)
val textStyle10Normal: TextStyle = textStyle16Normal.copy(fontSize = 10.sp)
val textStyle20Bold: TextStyle = textStyle16Normal.copy(
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold
)
val textStyle22Bold: TextStyle = textStyle16Normal.copy(
    fontSize = 22.sp,
    fontWeight = FontWeight.Bold
)
val textStyle10Medium: TextStyle = textStyle10Normal.copy(fontWeight = FontWeight.Medium)
val textStyle20ExtraBold: TextStyle = textStyle16Normal.copy(
    fontSize = 20.sp,
    fontWeight = FontWeight.ExtraBold
)
