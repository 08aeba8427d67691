/*
 * Gives each application status a numeric id and a string resource for its label, so the text can
 * be shown localized.
 */
package net.talladex.carrier.domain.model

import kotlinx.serialization.Serializable
import net.talladex.carrier.R
import net.talladex.carrier.util.UiText

@Serializable
enum class ApplicationStatusEnum(val id : Int, val description : UiText){
    DEFAULT(1, UiText.StringResource(R.string.application_status_default)),
    ALLOCATED(7, UiText.StringResource(R.string.application_status_allocated)),
    SHIPPED(10, UiText.StringResource(R.string.application_status_shipped)),
    NOT_SHIPPED(13, UiText.StringResource(R.string.application_status_not_shipped)),
    SHIPPING_AMBIGUOUS(14, UiText.StringResource(R.string.application_status_shipping_ambigous)),
    /**
     * Ids do not follow declaration order: NOT_ALLOCATED is 11 but comes last, so ordinal and id
     * differ.
     */
    NOT_ALLOCATED(11, UiText.StringResource(R.string.application_status_not_allocated))
}
