/*
 * Collects nationalCodeState from the view model with a collector built from the dialog builder,
 * context, navigation controller and view model. It suspends while collection runs and returns at
 * once if commandViewModel or its nationalCodeState is null.
 */
package net.talladex.carrier.util

import android.content.Context

import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$2$1$2`
import androidx.navigation.NavHostController

import net.talladex.carrier.util.command.CommandViewModel

suspend fun collectNationalCodeState(
    commandViewModel: CommandViewModel?,
    builder: DialogBuilder,
    context: Context,
    controller: NavHostController,
) {
    commandViewModel?.nationalCodeState?.collect(
        `CoreTextFieldKt$CoreTextField$2$1$2`(
            builder,
            context,
            controller,
            commandViewModel,
            4,
        ),
    )
}
