/*
 * Holds a dialog's title, message and two button labels, all nullable and mutable.
 */
package net.talladex.carrier.data.remote.network.model

data class DialogDataCommand(
    var positiveButtonText:String?,
    var negativeButtonText:String?,
    var message:String?,
    var title:String?
)
