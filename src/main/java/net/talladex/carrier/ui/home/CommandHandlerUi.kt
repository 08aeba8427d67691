package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.talladex.carrier.CommandType
import net.talladex.carrier.util.command.CommandViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Acts on the server's commands that [CommandViewModel] collects from every answer: the data ones
 * are stored by its collector, and the one that asks for the truck's details opens that screen
 * with the stored plate and smart-card number.
 */
@Composable
fun CommandHandlerUi(onNavigateToTruckType: (String, String) -> Unit) {
    val viewModel: CommandViewModel = koinViewModel()
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    LaunchedEffect(state) {
        when (state.commandType) {
            CommandType.LoaderFragment -> {
                val truck = viewModel.userRepository.getProfile()?.truck
                onNavigateToTruckType(truck?.licensePlate.orEmpty(), truck?.smartCardNumber.orEmpty())
            }
            else -> return@LaunchedEffect
        }
        viewModel.consumedState(state)
    }
}
