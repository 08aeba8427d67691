/*
 * Holds one command to present, where commandType names the kind and each nullable field carries
 * payload only for kinds that need it.
 */
package net.talladex.carrier.util.command

import net.talladex.carrier.CommandType
import net.talladex.carrier.data.model.Update
import net.talladex.carrier.data.remote.network.model.BottomSheetCommandData
import net.talladex.carrier.data.remote.network.model.DialogDataCommand
import net.talladex.carrier.data.remote.network.model.LoaderWarningCommandData
import net.talladex.carrier.domain.model.Truck
import net.talladex.carrier.domain.model.VideoConfig

/**
 * As a data class, copy() changes single fields while keeping the rest, and equality compares all
 * nine fields, with null as each field's default.
 */
data class CommandState(
    val commandType: CommandType? = null,
    val dialogData: DialogDataCommand? = null,
    val toastMessage: String? = null,
    val url: String? = null,
    val update: Update? = null,
    val videoConfig: VideoConfig? = null,
    val bottomSheetData: BottomSheetCommandData? = null,
    val loaderWarningCommandData: LoaderWarningCommandData? = null,
    val driverTruck: Truck? = null,
)
