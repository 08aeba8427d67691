/*
 * Keeps an abuse-report form for one application and sends it through the freight repository. All
 * state sits in one flow; every handler swaps in a changed copy with update, and the screen reads
 * it through uiState. Checkbox toggles and description edits recompute whether submit is enabled.
 * The application id must be set before submitting. The screen clears the error and success flags
 * after acting on them.
 */
package net.talladex.carrier.ui.abuseReport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.data.repo.FreightRepository
import net.talladex.carrier.data.remote.network.model.freight.AbuseReportReq
import net.talladex.carrier.domain.enums.AbuseReportReason
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import net.talladex.carrier.util.network.Resource
import net.talladex.carrier.util.network.getApiErrorType
import org.koin.core.component.KoinComponent

class AbuseReportViewModel(
    private val freightRepository: FreightRepository
) : ViewModel(), KoinComponent  {
    /**
     * Starts with no application, nothing picked, an empty description and submit disabled.
     */
    private val _uiState = MutableStateFlow(
        AbuseReportScreenState(
            applicationId = null,
            inappropriateChecked = false,
            wrongFreightInfoChecked = false,
            suspectedFraudChecked = false,
            description = "",
            isSubmitEnabled = false,
            isLoading = false,
            hasError = false,
            errorType = ApiErrorType.Default,
            submitSuccessful = false
        )
    )
    /**
     * Read-only view; only this class writes the state.
     */
    val uiState: StateFlow<AbuseReportScreenState> = _uiState.asStateFlow()



    /**
     * Needed before submitAbuseReport, which does nothing while the id is null.
     */
    fun setApplicationId(applicationId: Long) {
        _uiState.update { it.copy(applicationId = applicationId) }
    }

    /** The reasons offered are the app's own; a new report starts with none picked. */
    fun fetchAbuseReportReasons() {
        // With every box cleared, only the description decides submit: "late" enables it, an empty
        // string disables it.
        _uiState.update {
            it.copy(inappropriateChecked = false, wrongFreightInfoChecked = false, suspectedFraudChecked = false, isSubmitEnabled = it.description.isNotEmpty())
        }
    }

    fun onDescriptionChanged(description: String) {
        _uiState.update { it.copy(description = description) }
        // Runs after the update so the check sees the new text.
        validateFormInputs()
    }

    /**
     * Sends the picked reasons and the description; once the server has the report, the lists
     * that show this application hear of it.
     */
    fun submitAbuseReport() {
        // The snapshot is taken before launching, so the reasons and text sent are those at the
        // time of the call, not later edits.
        val state = _uiState.value
        val applicationId = state.applicationId ?: return
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, hasError = false) }
            // Reasons keep this fixed order, and unchecked ones drop out: with inappropriate and
            // fraud checked, two ids are sent and the wrong-info id is left out.
            val reasonIds = listOfNotNull(
                AbuseReportReason.INAPPROPRIATE_BEHAVIOR.id.takeIf { state.inappropriateChecked },
                AbuseReportReason.WRONG_INFO_ABOUT_ADVERTISEMENT.id.takeIf { state.wrongFreightInfoChecked },
                AbuseReportReason.SUSPECTED_FRAUD.id.takeIf { state.suspectedFraudChecked }
            )
            // An empty description is sent as null instead of an empty string.
            when (val resource = freightRepository.sendAbuseReport(applicationId, AbuseReportReq(state.description.ifEmpty { null }, reasonIds)).resource) {
                is Resource.Success -> {
                    // Only a successful send publishes the event, and it carries the application
                    // id.
                    RxBus.publisher.onNext(RxEvent.EventSentAbuseReportForApplication(applicationId))
                    _uiState.update { it.copy(isLoading = false, submitSuccessful = true) }
                }
                is Resource.Fail -> _uiState.update { it.copy(isLoading = false, hasError = true, errorType = resource.error.getApiErrorType()) }
                else -> Unit
            }
        }
    }

    // Submit is enabled once any reason is checked or a description is entered.
    private fun validateFormInputs() {
        viewModelScope.launch {
            _uiState.update {
                // Reads the state inside update, so it uses the latest flags even when several
                // changes come close together.
                val isFormValid = it.inappropriateChecked || it.wrongFreightInfoChecked || it.suspectedFraudChecked ||
                        (it.description.isNotEmpty())

                it.copy(
                    isSubmitEnabled = isFormValid
                )
            }
        }
    }

    /**
     * Clears the failure and restores the default error type, so the same error is not shown
     * again.
     */
    fun consumeError() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    hasError = false,
                    errorType = ApiErrorType.Default
                )
            }
        }
    }

    /**
     * Resets the success flag, so the screen reacts to each successful send only once.
     */
    fun consumeSubmission() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    submitSuccessful = false
                )
            }
        }
    }

    fun toggleInappropriateCheckbox() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    inappropriateChecked = !it.inappropriateChecked
                )
            }
            // Runs after the flip in the same coroutine, so the check sees the new value.
            validateFormInputs()
        }
    }

    fun toggleSuspectedFraudCheckbox() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    suspectedFraudChecked = !it.suspectedFraudChecked
                )
            }
            validateFormInputs()
        }
    }

    fun toggleWrongFreightInfoCheckbox() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    wrongFreightInfoChecked = !it.wrongFreightInfoChecked
                )
            }
            validateFormInputs()
        }
    }


}
