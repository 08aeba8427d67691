/*
 * Holds the card image and hint state for step one; its view model copies it with a new time on
 * each image pick.
 */
package net.talladex.carrier.ui.authentication.step1

import android.net.Uri

data class AuthenticationStepOneScreenState(
    val isImageSelected: Boolean,
    val cardUri: Uri?,
    val time: Long,
    val shouldShowHint: Boolean,
    val hintImageUrl: String,
    val hintFaqPath: String
)
