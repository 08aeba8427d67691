/*
 * Maps a lock-reason response, in which any field may be missing, to a domain LockReason through
 * the DECODER in its companion object. Every absent value is taken from LockReason.DEFAULT, so the
 * result is complete whatever the server omits.
 */
package net.talladex.carrier.data.remote.network.model.user

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.LockReason

/**
 * Every field defaults to null, so a response body that lacks a field builds this class the same
 * way as one that sends that field as null.
 */
data class NullableLockReasonRes(
    val id: Int? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val description: String? = null,
    val hint: String? = null,
    val imageUrl: String? = null,
    val actionButtonText: String? = null,
    val actionButtonDestination: String? = null
){
    companion object {
        /**
         * The fallback works field by field. A response with only title set yields that title, and
         * every other value comes from DEFAULT.
         */
        val DECODER = NullableDecoder<NullableLockReasonRes, LockReason> {
            LockReason(
                id = it.id ?: LockReason.DEFAULT.id,
                title = it.title ?: LockReason.DEFAULT.title,
                subTitle = it.subTitle ?: LockReason.DEFAULT.subTitle,
                description = it.description ?: LockReason.DEFAULT.description,
                hint = it.hint ?: LockReason.DEFAULT.hint,
                imageUrl = it.imageUrl ?: LockReason.DEFAULT.imageUrl,
                actionButtonText = it.actionButtonText ?: LockReason.DEFAULT.actionButtonText,
                actionButtonDestination = it.actionButtonDestination
                    ?: LockReason.DEFAULT.actionButtonDestination,
            )
        }
    }
}
