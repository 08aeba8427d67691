/*
 * Holds one immutable snapshot of a fleet management screen: the loader type tree list and its
 * loading and error status, submission status, hint content, the chosen truck, trailer and feature
 * types, the plate parts and smart number, and the validity and save-button flags.
 */
package net.talladex.carrier.ui.fleet

import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.LoaderTypeTree

/**
 * Every field is a val, so an update is a new instance, usually made with the data class copy();
 * only the three type selections are nullable, so an unchosen type is null while empty text stays
 * a string.
 */
data class FleetManagementScreenState(
    val shouldShowBackButton: Boolean,
    val isEditMode: Boolean,

    val isLoadingLoaders: Boolean,
    val loadersHasError: Boolean,
    val loadersErrorType: ApiErrorType,
    val loaders: List<LoaderTypeTree>,

    val isSubmittingLoader: Boolean,
    val loaderSubmitHasError: Boolean,
    val loaderSubmitErrorType: ApiErrorType,
    val isLoaderSubmitSuccessful: Boolean,

    val shouldShowHint: Boolean,
    val hintImageUrl: String,
    val hintFaqPath: String,

    val truckType: LoaderTypeTree?,
    val trailerType: LoaderTypeTree?,
    val trailerFeature: LoaderTypeTree?,
    val plateFirstNumber: String,
    val plateLetter: String,
    val plateMiddleNumber: String,
    val plateCityCode: String,
    val smartNumber: String,
    val isPlateNumberPublic: Boolean,

    val isPlateNumberInvalid: Boolean,
    val isSmartNumberInvalid: Boolean,

    val isSaveButtonEnabled: Boolean,
)
