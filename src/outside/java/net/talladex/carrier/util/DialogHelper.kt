/*
 * Builds the app's pop-up dialogs from layout resources and model objects. Each function creates
 * its own Dialog, DialogBuilder or Compose content, shows or hides views based on the values
 * passed in, and attaches button listeners. Most functions return the dialog without showing it,
 * so the caller must call show(). The national-code and wallet-activation functions cast the
 * context to HomeActivity and start a coroutine in its lifecycleScope, so they only work when
 * called from that activity. No state is shared between calls.
 */
package net.talladex.carrier.util

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.willy.ratingbar.ScaleRatingBar
import kotlin.math.abs
import kotlinx.coroutines.launch
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.ApplicationStatus
import net.talladex.carrier.domain.model.ApplicationStatusEnum
import net.talladex.carrier.domain.model.BalanceChange
import net.talladex.carrier.domain.model.DriverReportDialogInfo
import net.talladex.carrier.domain.model.ScoreChange
import net.talladex.carrier.ui.home.HomeActivity
import net.talladex.carrier.util.command.CommandViewModel
import net.talladex.carrier.util.ui.OnBoardingAdapter

object DialogHelper {
    fun getScoreBalanceChangeDialog(
        context: Context,
        scoreChange: ScoreChange,
        balanceChange: BalanceChange,
        dialogInfo: DriverReportDialogInfo,
        applicationStatus: ApplicationStatus? = null
    ): Dialog? {
        // Returns null when the report says not to show, so callers must handle a null dialog as
        // well as a built one.
        if (!dialogInfo.shouldShow) return null

        val dialog = Dialog(context, R.style.MyDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_score_balance_change)

        val titleView = dialog.findViewById<TextView>(R.id.tvTitle)
        if (dialogInfo.title.isNotBlank()) {
            titleView.visible()
            titleView.text = dialogInfo.title
        } else {
            titleView.gone()
        }

        // Picks the status icon from the status id. A null status, or an id outside the four
        // listed cases, leaves statusImage null, and the image view is hidden below.
        val statusImage = if (applicationStatus != null) {
            when (applicationStatus.id) {
                ApplicationStatusEnum.ALLOCATED.id -> R.drawable.ic_thumb_like
                ApplicationStatusEnum.SHIPPED.id -> R.drawable.ic_truck_complete
                ApplicationStatusEnum.NOT_ALLOCATED.id,
                ApplicationStatusEnum.NOT_SHIPPED.id -> R.drawable.ic_thumb_like_dislike

                else -> null
            }
        } else {
            null
        }
        val statusImageView = dialog.findViewById<ImageView>(R.id.ivStatus)
        if (statusImage != null) {
            statusImageView.visible()
            statusImageView.setImageResource(statusImage)
        } else {
            statusImageView.gone()
        }
        val messageView = dialog.findViewById<TextView>(R.id.tvDescription)
        if (dialogInfo.message.isNotBlank()) {
            messageView.visible()
            messageView.text = dialogInfo.message
        } else {
            messageView.gone()
        }


        if (scoreChange.shouldShow) {
            // Shows the change and the resulting total, e.g. delta 5 with finalScore 80 gives "5
            // (80)".
            val leftSideText = "${scoreChange.delta} (${scoreChange.finalScore})"
            dialog.findViewById<TextView>(R.id.tvScoreValue).text = leftSideText
            val colorSemanticSuccess =
                ContextCompat.getColor(context, R.color.semanticSuccess)
            val colorNeutral60 = ContextCompat.getColor(context, R.color.neutral60)
            dialog.findViewById<View>(R.id.tvScoreValue).visible()
            dialog.findViewById<View>(R.id.tvScoreTitle).visible()
            dialog.findViewById<View>(R.id.ivMedalIcon).visible()


            // Only a strictly positive delta gets the success color. A zero or negative change
            // uses the neutral color for the value, the title and the medal tint.
            if (scoreChange.delta > 0) {
                dialog.findViewById<TextView>(R.id.tvScoreValue).setTextColor(colorSemanticSuccess)
                dialog.findViewById<TextView>(R.id.tvScoreTitle).setTextColor(colorSemanticSuccess)
                dialog.findViewById<ImageView>(R.id.ivMedalIcon)
                    .imageTintList = ColorStateList.valueOf(colorSemanticSuccess)
            } else {
                dialog.findViewById<TextView>(R.id.tvScoreValue).setTextColor(colorNeutral60)
                dialog.findViewById<TextView>(R.id.tvScoreTitle).setTextColor(colorNeutral60)
                dialog.findViewById<ImageView>(R.id.ivMedalIcon).imageTintList =
                    ColorStateList.valueOf(colorNeutral60)
            }
        } else {
            dialog.findViewById<View>(R.id.clScoreContainer).gone()
        }

        // The first divider appears only when both the score and balance sections are visible, so
        // a single section never shows a dangling separator.
        if (scoreChange.shouldShow && balanceChange.shouldShow) {
            dialog.findViewById<View>(R.id.divider1).visible()
        } else {
            dialog.findViewById<View>(R.id.divider1).gone()
        }

        if (balanceChange.shouldShow) {
            dialog.findViewById<View>(R.id.clBalanceContainer).visible()

            // A positive delta takes the top-up path, which shows only the paid-amount row with
            // the increase label. The discount and before-discount rows are hidden.
            if (balanceChange.delta > 0) {
                val sharjText = context.getString(R.string.increase_balance)
                dialog.findViewById<TextView>(R.id.tvBalanceChangePaidAmountTitle).text =
                    sharjText
                // The amount is integer-divided by 10 and grouped, then its commas are replaced
                // with the Arabic thousands separator. For example, a delta of 250000 becomes
                // 25000, then "25,000", then "25٬000".
                dialog.findViewById<TextView>(R.id.tvBalanceChangePaidAmountValue).text =
                    String.format(
                        "%,d",
                        abs(balanceChange.delta) / 10
                    ).replace(
                        ',',
                        '٬'
                    )

                dialog.findViewById<View>(R.id.llPaidAmount).visible()
                dialog.findViewById<View>(R.id.llDiscountAmount).gone()
                dialog.findViewById<View>(R.id.llBeforeDiscount).gone()
            } else {
                // A zero or negative delta takes the commission path. The label depends on
                // hasInsurance, and abs makes the charged amounts show without a minus sign, e.g.
                // -30000 is shown from 3000.
                val divarText = if (balanceChange.hasInsurance) {
                    context.getString(R.string.commissionAndInsurance)
                } else {
                    context.getString(R.string.commission)
                }
                dialog.findViewById<TextView>(R.id.tvBalanceChangeBeforeDiscountTitle).text =
                    divarText
                dialog.findViewById<TextView>(R.id.tvBalanceChangeBeforeDiscountValue).text =
                    addSeparatorForPrice(abs(balanceChange.commissionInsuranceBeforeDiscount) / 10)

                dialog.findViewById<View>(R.id.llBeforeDiscount).visible()

                // The discount row appears only for a positive discountAmount. A zero or negative
                // discount hides it.
                if (balanceChange.discountAmount > 0) {
                    dialog.findViewById<TextView>(R.id.tvBalanceChangeDiscountAmountValue).text =
                        addSeparatorForPrice(abs(balanceChange.discountAmount) / 10)
                    dialog.findViewById<View>(R.id.llDiscountAmount).visible()
                } else {
                    dialog.findViewById<View>(R.id.llDiscountAmount).gone()
                }

                dialog.findViewById<TextView>(R.id.tvBalanceChangePaidAmountValue).text =
                    addSeparatorForPrice(abs(balanceChange.delta) / 10)
                dialog.findViewById<View>(R.id.llPaidAmount).visible()
            }

            // The final balance row and its divider need both a non-null finalBalance and
            // shouldShowFinalBalance. It uses the same divide-by-10 and separator swap as the
            // top-up amount.
            if (balanceChange.finalBalance != null && balanceChange.shouldShowFinalBalance) {
                dialog.findViewById<TextView>(R.id.tvBalanceValue).text =
                    String.format(
                        "%,d",
                        balanceChange.finalBalance!! / 10
                    ).replace(
                        ',',
                        '٬'
                    )
                dialog.findViewById<View>(R.id.llBalance).visible()
                dialog.findViewById<View>(R.id.divider2).visible()
            } else {
                dialog.findViewById<View>(R.id.llBalance).gone()
                dialog.findViewById<View>(R.id.divider2).gone()
            }
        } else {
            dialog.findViewById<View>(R.id.clBalanceContainer).gone()
        }

        // The positive button only dismisses. The dialog is also cancelable, so back or an outside
        // tap closes it too.
        dialog.findViewById<TextView>(R.id.btnPositive).setOnClickListener {
            dialog.dismiss()
        }

        return dialog
    }

    /**
     * Builds a rating dialog that cannot be cancelled, so it stays open until the caller's
     * callback dismisses the Dialog it receives. A null title, description or button text falls
     * back to the default string resources.
     */
    fun getRatingDialog(
        context: Context,
        title: String?,
        description: String?,
        buttonText: String? = null,
        onPositiveButtonClicked: (View, Int, Dialog) -> Unit
    ): Dialog {
        val dialog = Dialog(context, R.style.MyDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_rating)
        dialog.findViewById<TextView>(R.id.tvTitle).text =
            title ?: context.getString(R.string.your_opinion_matters)
        dialog.findViewById<TextView>(R.id.tvContent).text =
            description ?: context.getString(R.string.please_rate)

        val ratingBar = dialog.findViewById<ScaleRatingBar>(R.id.ratingBar)
        ratingBar.setOnRatingChangeListener { _, _, _ ->
        }

        val btn = dialog.findViewById<MaterialButton>(R.id.btnPositive)
        btn.text = buttonText ?: context.getString(R.string.submit2)

        btn.setOnClickListener {
            // The rating is read when the button is clicked and truncated to an Int, so 3.5 stars
            // is passed as 3.
            val rating = dialog.findViewById<ScaleRatingBar>(R.id.ratingBar).rating.toInt()
            onPositiveButtonClicked(it, rating, dialog)
        }
        return dialog
    }

    /**
     * Builds a DialogBuilder for entering a national code. Text edits are mirrored into the
     * builder's dialog data, and they gate the accept button and the validation state. A coroutine
     * runs the code-submission step against the CommandViewModel and navController.
     */
    fun getNationalCodeDialogBuilder(
        context: Context,
        title: String?,
        content: String?,
        positiveBtnText: String? = null,
        negativeBtnText: String? = null,
        commandviewModel: CommandViewModel,
        navController: NavHostController
    ): DialogBuilder {
        val dialog = DialogBuilder(context)

        val editText = dialog.getEditText()
        // Keeps dialogData.editText equal to the field's current text, using an empty string when
        // the Editable is null. If the builder has no edit text, nothing is tracked.
        editText?.addTextChangedListener {
            dialog.getDialogData().editText = it?.toString() ?: ""
        }

        val postiveButton = dialog.getAcceptButton()
        // The accept button starts disabled and is enabled only by the length listener below.
        postiveButton.isEnabled = false

        // a national code is complete at 10 characters
        editText?.addTextChangedListener {
            // Exactly 10 characters sets VALID and enables the button. Any other length, including
            // a null Editable, sets INVALID.
            if (it?.length == 10) {
                dialog.getAcceptButton().isEnabled = true
                dialog.getDialogData().validationState = ValidationState.VALID
            } else {
                dialog.getDialogData().validationState = ValidationState.INVALID
            }
        }

        dialog.getTitleTextView().let {
            if (title.isNullOrEmpty())
                it.gone()
            else
                it.text = title
        }

        dialog.getTvContent().let {
            if (content.isNullOrEmpty())
                it?.gone()
            else
                it?.text = content
        }

        dialog.getAcceptButton().text = positiveBtnText ?: context.getString(R.string.send_code)
        // The accept click hands the whole builder to onPositiveButtonClicked rather than
        // dismissing.
        dialog.getAcceptButton().setOnClickListener {
            onPositiveButtonClicked(dialog)
        }

        (context as HomeActivity).lifecycleScope.launch {
            // The cast above throws ClassCastException unless the context is a HomeActivity.
            // Because the step runs in the activity's lifecycleScope, it is cancelled when the
            // activity is destroyed.
            nationalCodeDialogStep(
                commandviewModel,
                dialog,
                context,
                navController
            )
        }

        val negativeText = negativeBtnText ?: context.getString(R.string.cancel)
        // The refuse button may be absent, in which case no text or listener is set.
        dialog.getRefuseButton()?.let {
            it.text = negativeText
            it.setOnClickListener {
                onNegativeButtonClicked(dialog)
            }
        }

        // Cancelling is turned off on the wrapped Dialog, so only the buttons or the running step
        // can close it.
        dialog.dialog.setCancelable(false)
        dialog.getEtLayout()?.hint = dialog.context.getString(R.string.national_code)
        return dialog
    }

    /**
     * Builds an onboarding pager dialog that cannot be cancelled. The next button steps through
     * the pages and closes the dialog after the last one.
     */
    fun getCommissionScoreActivationDialog(
        context: Context,
        pages: List<OnBoardingCommissionScoreActivationRV>
    ): Dialog {
        val dialog = Dialog(context, R.style.MyDialog)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_commission_score_activation)

        val viewPager = dialog.findViewById<ViewPager2>(R.id.viewPager)
        val btnNext = dialog.findViewById<MaterialButton>(R.id.btnNext)

        // If the layout lacks the pager or the button, the bare dialog is returned with no adapter
        // or listeners.
        if (viewPager == null || btnNext == null) return dialog

        // Right-to-left direction is set both directly and through ViewCompat, so the pages and
        // swipes run right to left.
        viewPager.layoutDirection = View.LAYOUT_DIRECTION_RTL
        ViewCompat.setLayoutDirection(viewPager, View.LAYOUT_DIRECTION_RTL)

        viewPager.adapter = OnBoardingAdapter(context, pages)

        val dotsIndicator = dialog.findViewById<DotsIndicator>(R.id.spring_dots_indicator)
        dotsIndicator?.attachTo(viewPager)

        // The page callback receives the button, the pages and the context, so it can update the
        // button as the page changes.
        viewPager.registerOnPageChangeCallback(CommissionPageCallback(btnNext, pages, context))

        btnNext.setOnClickListener {
            // With 3 pages, lastIndex is 2. A click on page 2 gives nextItem 3, which is past the
            // end, so the dialog dismisses. On earlier pages it scrolls to the next page with
            // animation.
            val nextItem = viewPager.currentItem + 1
            if (pages.lastIndex < nextItem) {
                dialog.dismiss()
            } else {
                viewPager.setCurrentItem(nextItem, true)
            }
        }
        return dialog
    }

    /**
     * Builds a one-button dialog on the two-button layout by hiding the negative button. A null
     * title or button title leaves that text empty.
     */
    fun getSimpleDialog(
        context: Context,
        title: String?,
        okButtonTitle: String?,
        isCancelable: Boolean = true
    ): Dialog {
        val dialog = Dialog(context, R.style.MyDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(isCancelable)
        dialog.setContentView(R.layout.dialog_title_two_button)

        dialog.findViewById<TextView>(R.id.tvTitle).text = title

        dialog.findViewById<TextView>(R.id.btnPositive).apply {
            text = okButtonTitle
            setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.findViewById<TextView>(R.id.btnNegative).gone()

        // Clears any dismiss listener, so closing the dialog triggers no extra callback.
        dialog.setOnDismissListener(null)
        return dialog
    }

    /**
     * Shows the wallet activation flow in the activity's ComposeView instead of returning a
     * Dialog. The showDialog and showContent states are shared by the coroutine step and the
     * composable, so a change made by one is seen by the other.
     */
    fun showWalletActivationDialog(
        context: Context,
        balance: String,
        commandviewModel: CommandViewModel
    ) {
        val homeActivity = context as HomeActivity
        val composeView = homeActivity.findViewById<ComposeView>(R.id.composeView)
        val showDialog = mutableStateOf(false)
        val showContent = mutableStateOf(true)

        composeView?.visible()
        // showDialog is set to true before the composition starts, so the first frame already
        // renders the dialog.
        showDialog.value = true

        homeActivity.lifecycleScope.launch {
            walletActivationStep(
                commandviewModel,
                showContent,
                showDialog,
                composeView,
                context
            )
        }
        // If the activity has no composeView, no content is set, though the coroutine started
        // above still runs.
        composeView?.setContent {
            WalletActivationContent(
                showDialog,
                balance,
                showContent,
                commandviewModel
            )
        }
    }

    /**
     * Builds a cancelable two-button dialog. Neither button dismisses on its own: each passes the
     * clicked view and the dialog to its listener, and a null listener makes that button do
     * nothing.
     */
    fun getTwoButtonGreenDialog(
        context: Context,
        title: String?,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        onPositiveButtonClicked: DialogButtonClickedListener?,
        onNegativeButtonClicked: DialogButtonClickedListener?
    ): Dialog {
        val dialog = Dialog(context, R.style.MyDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_title_two_button_green)

        dialog.findViewById<TextView>(R.id.tvTitle).text = title

        dialog.findViewById<TextView>(R.id.btnPositive).apply {
            text = positiveButtonTitle
            setOnClickListener {
                onPositiveButtonClicked?.onClick(it, dialog)
            }
        }
        dialog.findViewById<TextView>(R.id.btnNegative).apply {
            text = negativeButtonTitle
            setOnClickListener {
                onNegativeButtonClicked?.onClick(it, dialog)
            }
        }

        // Clears the dismiss listener, so cancelling with back or an outside tap notifies neither
        // button listener.
        dialog.setOnDismissListener(null)
        return dialog
    }
}
