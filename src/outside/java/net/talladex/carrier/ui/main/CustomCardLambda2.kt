/*
 * Captures the arguments of a CustomCard call as properties and passes them on in the same order
 * whenever invoke runs inside a composition, so whoever holds the object can build the card later.
 */
package net.talladex.carrier.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CustomCardLambda2(
    val text: String,
    val value: Long,
    val modifier: Modifier,
    val onValue: (String) -> Unit,
    val label: String,
    val enabled: Boolean,
    val actionText: String,
    val subtitle: String,
    val flag: Boolean,
    val onDismiss: () -> Unit,
    defaults: Int
) {
    @Composable
    fun invoke() {
        CustomCard(
            text,
            value,
            modifier,
            onValue,
            label,
            enabled,
            actionText,
            subtitle,
            flag,
            onDismiss
        )
    }
}
