/*
 * Describes each kind of app-wide dialog as a value: every case of the sealed GlobalDialog carries
 * the text to show and the callbacks to run, and None stands for no dialog. Because the callbacks
 * are lambdas held as data-class properties, equality between two cases compares those lambdas by
 * reference, so equal-looking dialogs built with fresh lambdas are not equal.
 */
package net.talladex.carrier.ui.dialogs

import net.talladex.carrier.domain.model.ApplicationStatus
import net.talladex.carrier.domain.model.BalanceChange
import net.talladex.carrier.domain.model.DriverReportDialogInfo
import net.talladex.carrier.domain.model.ScoreChange

/**
 * Being sealed, all cases are known at compile time, so a when over a GlobalDialog can be
 * exhaustive without an else branch.
 */
sealed class GlobalDialog {
    data object None : GlobalDialog()
    data class WalletActivationGlobalDialog(
        val balance: String,
        val onDismiss: () -> Unit
    ) : GlobalDialog()

    data class RatingGlobalDialog(
        val title: String?,
        val content: String?,
        val positiveText: String?,
        val onNavigateToFeedback: () -> Unit,
        val onDismiss: () -> Unit
    ) : GlobalDialog()

    data class WalletChargeGlobalDialog(
        val title: String?,
        val message: String?,
        val onConfirm: () -> Unit,
        val onDismiss: () -> Unit
    ) : GlobalDialog()

    /**
     * The click and dismiss callbacks default to null, so a caller may omit them; isCancelable
     * defaults to true.
     */
    data class SimpleGlobalDialog(
        val title: String,
        val positiveText: String,
        val isCancelable: Boolean = true,
        val positiveClicked: (() -> Unit)? = null,
        val onDismiss: (() -> Unit)? = null
    ) : GlobalDialog()

    data class SimpleGreenGlobalDialog(
        val title: String,
        val positiveText: String,
        val negativeText: String,
        val isCancelable: Boolean = true,
        val positiveClicked: (() -> Unit)? = null,
        val onDismiss: (() -> Unit)? = null
    ) : GlobalDialog()

    data class ScoreBalanceChangeGlobalDialog(
        val dialogInfo: DriverReportDialogInfo,
        val applicationStatus: ApplicationStatus?,
        val scoreChange: ScoreChange,
        val balanceChange: BalanceChange,
        val onDismiss: () -> Unit
    ) : GlobalDialog()

    data class UpdatingGlobalDialog(
        val onDismiss: () -> Unit
    ) : GlobalDialog()

    data class VideoGuideGlobalDialog(
        val screenTitle: String,
        val videoUrl: String,
        val enableButtonText: String,
        val disableButtonText: String,
        val onDismiss: () -> Unit,
        val videoId: String,
        val hasDoNotShowAgain: Boolean
    ) : GlobalDialog()

    /**
     * Pages are typed as Any, so the element types of this list are not checked here.
     */
    data class CommissionScoreStatusChangeGlobalDialog(
        val pages: List<Any>,
        val onDismiss: () -> Unit
    ) : GlobalDialog()

    /**
     * onSubmit receives a String argument, unlike the other callbacks here, which take none.
     */
    data class NationalCodeGlobalDialog(
        val title: String,
        val message: String,
        val submitButtonText: String,
        val closeButtonText: String,
        val supportPhoneNumber: String,
        val onNavigateToAuthIntro: () -> Unit,
        val onDestructiveUser: () -> Unit,
        val onSubmit: (String) -> Unit,
        val onDismiss: () -> Unit
    ) : GlobalDialog()

}
