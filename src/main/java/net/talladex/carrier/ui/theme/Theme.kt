/*
 * Wraps content in MaterialTheme with colours from app resources, the package's typography and
 * these shapes.
 */
package net.talladex.carrier.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import net.talladex.carrier.R

/**
 * The app's Material theme: its colours, the IranSans type scale and the shapes.
 */
@Composable
fun MessengerTheme(content: @Composable () -> Unit) {
    // Always a light scheme. Roles not set here keep Material3's light defaults.
    val colorScheme = lightColorScheme(
        primary = colorResource(R.color.primary),
        onPrimary = colorResource(R.color.neutral0),
        background = colorResource(R.color.neutral0),
        onBackground = colorResource(R.color.neutral100),
        surface = colorResource(R.color.neutral0),
        onSurface = colorResource(R.color.neutral100),
        error = colorResource(R.color.semanticError)
    )
    // typography is the package-level value, and shapes is the one defined in Shape.kt.
    MaterialTheme(colorScheme = colorScheme, typography = typography, shapes = shapes, content = content)
}
