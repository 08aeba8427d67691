/*
 * Bundles several unrelated zero-argument actions into one callable, where kind picks the branch
 * and the three untyped slots are cast to what that branch needs. Kind 0 opens a banner link, and
 * kind 1 builds one serial descriptor per enum entry. Kinds 2 to 4 send a one-time item selection
 * to a view model, and any other kind resets an HTTP/2 stream. Branches with side effects return
 * Unit, so call sites can cast the object to () -> Unit.
 */
package net.talladex.carrier.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import java.io.IOException

import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor

import net.talladex.carrier.data.remote.network.model.Banner
import net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureViewModel
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeViewModel
import net.talladex.carrier.ui.fleet.truckType.TruckTypeViewModel

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection

class BannersAction(private val target: Any?,private val index: Int,private val extra: Any?,private val kind: Int) : () -> Any?{
    /**
     * Puts the descriptor arguments into the shared slots for kind 1: serialName goes to target,
     * size to index and the enum descriptor to extra.
     */
    constructor(size: Int, serialName: String, elementsDescriptor: EnumDescriptor) : this(serialName,size,elementsDescriptor,1){

    }

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        return when(kind){
            0 -> {
                val realItems = target as List<Banner>
                val context = extra as Context
                // index is used as is, so it must already be a valid position in the list;
                // BannersItemContent wraps pager pages into range before building this action.
                val banner = realItems[index]
                // Only an explicit true opens a custom tab, and either way a null clickUrl does
                // nothing. False or null falls back to an ACTION_VIEW intent.
                if (banner.showInChromeTab == true) {
                        banner.clickUrl?.let { context.openUrlAsCustomTabs(it) }
                } else {
                    banner.clickUrl?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                }
                Unit
            }
            1 -> {
                val serialName = target as String
                val elementsDescriptor = extra as EnumDescriptor
                // For example, serialName "Shade" with entry names Light and Dark and size 2
                // yields descriptors named "Shade.Light" and "Shade.Dark". size must not exceed
                // the number of names the descriptor holds.
                val size = index
                // One object descriptor per enum entry
                List(size) { i ->
                    buildSerialDescriptor("$serialName.${elementsDescriptor.names[i]}", StructureKind.OBJECT)
                }.toTypedArray()
            }
            2 -> {
                val feature = target as TrailerFeatureViewModel
                val isClicked = extra as MutableState<Boolean>
                // The shared flag makes the selection fire once: the first call sets it to true,
                // and later calls do nothing until something else sets it back to false.
                if (!isClicked.value) {
                    isClicked.value = true
                    // The selection is launched on viewModelScope, so it stops if the view model
                    // is cleared.
                    feature.viewModelScope.launch {
                        feature.selectItem(index)
                    }
                }
                Unit
            }
            3 -> {
                val type = target as TrailerTypeViewModel
                val isClicked = extra as MutableState<Boolean>
                // Same once-only guard as kind 2, here for the trailer type view model.
                if (!isClicked.value) {
                    isClicked.value = true
                    type.viewModelScope.launch {
                        type.selectItem(index)
                    }
                }
                Unit
            }
            4 -> {
                val truckTypeViewModel = target as TruckTypeViewModel
                val isClicked = extra as MutableState<Boolean>
                // Same guard again, here for truck types.
                if (!isClicked.value) {
                    isClicked.value = true
                    truckTypeViewModel.viewModelScope.launch {
                        truckTypeViewModel.selectItem(index)
                    }
                }
                Unit
            }
            else -> {
                val connection = target as Http2Connection
                val statusCode = extra as ErrorCode
                try {
                    // Here index is the stream id, and rstStream writes a RST_STREAM frame
                    // carrying statusCode.
                    connection.writer.rstStream(index,statusCode)
                } catch (e: IOException) {
                    // If the frame cannot be written, the whole connection is closed with
                    // PROTOCOL_ERROR for both the connection and its streams, and the IOException
                    // is kept as the cause.
                    connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                }
                Unit
            }
        }
    }
}
