/*
 * Bundles a Freight with a flag for whether feedback should be requested, as a Parcelable value
 * that can be passed in a Bundle.
 */
package net.talladex.carrier.ui.freight.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.talladex.carrier.domain.model.Freight

@Parcelize
data class CallUiModel(
    val freight: Freight, val shouldGetFeedback: Boolean
): Parcelable
