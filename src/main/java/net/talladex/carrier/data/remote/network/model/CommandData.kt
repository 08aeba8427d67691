/*
 * Holds a Gson-mapped payload that bundles screen state: an active freight, a freight list, update
 * info, a profile, header texts and optional dialog, toast, video, bottom sheet and loader warning
 * commands.
 */
package net.talladex.carrier.data.remote.network.model

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.model.Update
import net.talladex.carrier.data.remote.network.model.freight.NullableFreightRes
import net.talladex.carrier.data.remote.network.model.user.NullableDriverProfileRes

/**
 * Only activeApplicationFreight, read from the JSON key activeLading, and applicationList lack
 * defaults, so Kotlin callers must pass them; every other field is mutable and starts as null.
 */
data class CommandData(
    @SerializedName("activeLading")
    val activeApplicationFreight: NullableFreightRes?,
    val applicationList: List<NullableFreightRes>,
    var update: Update? = null,
    var updateWithBazar: Update? = null,
    var profile: NullableDriverProfileRes? = null,
    var totalFreightCount: Int? = null,
    var firstHeaderContent: String?=null,
    var secondHeaderContent: String?=null,
    var dialogData:DialogDataCommand?=null,
    var toastMessage:String?=null,
    var videoConfig:NullableVideoConfigRes?=null,
    var bottomSheetData:BottomSheetCommandData?=null,
    var loaderWarningData:LoaderWarningCommandData?=null
)
