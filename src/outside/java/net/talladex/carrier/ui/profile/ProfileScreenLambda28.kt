/*
 * Builds the body shown inside the profile scaffold's padding. It creates five remembered dialog
 * and flow flags and reads the loading and error fields from the shared screen state. It then
 * hands everything to a loading and error wrapper, together with a retry action tied to the view
 * model. That wrapper receives an error view and the profile body, and every constructor callback
 * is passed to the body unchanged.
 */
package net.talladex.carrier.ui.profile

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.ui.components.BoxWithLoading

/**
 * Holds the view model, the shared screen state, the context and the screen's callbacks, so that
 * each recomposition of invoke sees the same references.
 */
class ProfileScreenLambda28(
    private val model: ProfileViewModel,
    private val state: MutableState<ProfileScreenState>,
    private val context: Context,
    private val onGetCurrentLocationClick: (Any?) -> Unit,
    private val onViewConsentsClick: () -> Unit,
    private val onEditProfileClick: () -> Unit,
    private val onConfirmDeleteAccountClick: (Any?, Any?, Any?, Any?) -> Unit,
    private val snackbarMessage: State<Any?>,
    private val onDeletedAccountDismissed: () -> Unit,
    private val onDeleteAccountSuccessDialogDismiss: () -> Unit,
    private val onImagePicked: (Any?, Any?, Any?, Any?) -> Unit,
    private val onShowNotificationDialog: (Any?) -> Unit,
) {
    // Scaffold content: the profile body laid out inside the scaffold's padding
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Each flag lives in remember so that its value survives recomposition, and all five are
        // handed down so the body's children share one copy of each.
        val showEditDialog: MutableState<Boolean> = remember {
            mutableStateOf(false)
        }
        val showConfirmLogoutDialog: MutableState<Boolean> = remember {
            mutableStateOf(false)
        }
        val showNotificationDialog: MutableState<Boolean> = remember {
            mutableStateOf(false)
        }
        val imagePickerRequestCode: MutableState<Boolean> = remember {
            mutableStateOf(false)
        }
        // Passed to the body under the parameter name openAcceptanceScreen.
        val deletedAccountCode: MutableState<Boolean> = remember {
            mutableStateOf(false)
        }
        // The spinner shows while either load is running, so with isLoadingProfile false and
        // isLoadingLogout true, isLoading is still true.
        val isLoading: Boolean = (state.value.isLoadingProfile || state.value.isLoadingLogout)
        val profileHasError: Boolean = state.value.profileHasError
        val profileErrorType: ApiErrorType = state.value.profileErrorType
        // Keyed on model, so the retry lambda is rebuilt only when the view model instance
        // changes; classId 1 selects the profile reload branch.
        val retry: () -> Unit = remember(model) {
            ProfileScreenLambda3(model = model, classId = 1)
        }
        BoxWithLoading(
            isLoading = isLoading,
            modifier = Modifier.padding(paddingValues = paddingValues),
            hasError = profileHasError,
            errorType = profileErrorType,
            onRetry = retry,
            errorContent = { ProfileErrorContent(state = state) },
        ) {
            // The five local flags are passed as MutableState rather than plain values, so the
            // body can both read and flip them.
            ProfileBodyContent(
                model = model,
                state = state,
                context = context,
                onGetCurrentLocationClick = onGetCurrentLocationClick,
                onViewConsentsClick = onViewConsentsClick,
                onEditProfileClick = onEditProfileClick,
                onConfirmDeleteAccountClick = onConfirmDeleteAccountClick,
                snackbarMessage = snackbarMessage,
                onDeletedAccountDismissed = onDeletedAccountDismissed,
                onDeleteAccountSuccessDialogDismiss = onDeleteAccountSuccessDialogDismiss,
                onImagePicked = onImagePicked,
                onShowNotificationDialog = onShowNotificationDialog,
                showEditDialog = showEditDialog,
                showConfirmLogoutDialog = showConfirmLogoutDialog,
                showNotificationDialog = showNotificationDialog,
                imagePickerRequestCode = imagePickerRequestCode,
                openAcceptanceScreen = deletedAccountCode,
            )
        }
    }
}
