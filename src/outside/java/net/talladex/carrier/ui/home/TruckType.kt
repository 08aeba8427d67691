package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.talladex.carrier.ui.home.NavRoute.TruckType")
data class TruckType(
    val loaderList: List<String>? = null,
    val nextScreen: String? = null,
    val isEdit: Boolean = false,
    val plateNumber: String? = null,
    val smartCardNumber: String? = null,
) : NavRoute{
    /**
     * Two-argument shortcut: no loader list, not editing, nextScreen fixed to "KeepUpdate"; plate
     * and card values pass straight through.
     */
    constructor(
        plateNumber: String?,
        smartCardNumber: String?
    ) : this(
        loaderList = null,
        nextScreen = "KeepUpdate",
        isEdit = false,
        plateNumber = plateNumber,
        smartCardNumber = smartCardNumber
    )
}
