/*
 * Three composable back buttons, each wrapping a FreightListNavigationAction built from the view
 * model and back callback and giving it to the app-bar leading icon button; two variants also pass
 * a fixed number, 1 or 0.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import net.talladex.carrier.ui.components.DefaultAppBarLeadingIconButton

@Composable
fun BackButton(
    viewModel: FreightListViewModel,
    onBack: () -> Unit
) {
    // remember keyed on both arguments keeps one action until either changes.
    val action = remember(viewModel, onBack) {
        FreightListNavigationAction(viewModel, onBack)
    }
    DefaultAppBarLeadingIconButton(onClick = action)
}

@Composable
fun LeadingBackButton(
    onBack: () -> Unit,
    viewModel: FreightListViewModel
) {
    val action = remember(onBack, viewModel) {
        FreightListNavigationAction(onBack, viewModel, 1)
    }
    DefaultAppBarLeadingIconButton(onClick = action)
}

@Composable
fun NavigationBackButton(
    onBack: () -> Unit,
    viewModel: FreightListViewModel
) {
    val action = remember(onBack, viewModel) {
        FreightListNavigationAction(onBack, viewModel, 0)
    }
    DefaultAppBarLeadingIconButton(onClick = action)
}
