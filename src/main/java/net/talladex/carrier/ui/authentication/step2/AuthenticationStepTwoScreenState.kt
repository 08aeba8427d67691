/*
 * Holds the card-and-face image and hint state for step two; its view model copies it with a new
 * time on each pick.
 */
package net.talladex.carrier.ui.authentication.step2

import android.net.Uri

data class AuthenticationStepTwoScreenState(
    val isImageSelected: Boolean,
    val cardAndFaceUri: Uri?,
    val time: Long,
    val shouldShowHint: Boolean,
    val hintImageUrl: String,
    val hintFaqPath: String
)
