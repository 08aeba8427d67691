/*
 * Calls one of two composables with arguments captured at construction: classId 0 calls MainScreen
 * with a MainFragmentViewModel, and classId 1 calls NationalCodeDialog with a
 * NationalCodeViewModel. Each constructor sets classId and stores its arguments in the same
 * fields, so the dialog's strings, modifier and snackbar publisher sit in fields named after
 * MainScreen callbacks. invoke casts those fields back to the types its branch needs. The
 * constructor used and the branch taken must therefore agree, or a ClassCastException follows.
 */
package net.talladex.carrier.ui.main

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import net.talladex.carrier.ui.dialogs.nationalCode.NationalCodeDialog
import net.talladex.carrier.ui.dialogs.nationalCode.NationalCodeViewModel
import net.talladex.carrier.util.compose.SnackbarPublisherImpl

// The fields are shared by both bodies; classId selects which one runs.
class MainScreenLambda7 : Function2<Composer, Int, Unit> {
  /**
   * 0 selects MainScreen; any other value, which the constructors only ever set to 1, goes to
   * NationalCodeDialog.
   */
  val classId: Int
  val `$onNavigateToSetting`: Function0<Unit>
  val `$onSpecificLocationPermission`: Function0<Unit>
  val `$onPublishMessageAtTop`: Function1<Any?, Unit>
  /**
   * Fields typed Any hold a callback in the MainScreen case and a String, Modifier or
   * SnackbarPublisherImpl in the dialog case.
   */
  val `$onPublishMessageAtBottom`: Any
  val `$onPublishAtBottomHideLatest`: Function0<Unit>
  val `$onPublishProductDialog`: Any
  val `$onResendOtp`: Any
  val `$onPreviewStory`: Any
  val `$isClientLocationPermitted`: Any
  val `$onRequestMultiplePermission`: Any
  /**
   * Declared as ViewModel so that both MainFragmentViewModel and NationalCodeViewModel fit; each
   * branch casts it back to its own type.
   */
  val `$viewModel`: ViewModel

  constructor(
    title: String,
    description: String,
    hint: String,
    buttonText: String,
    onConfirm: Function0<Unit>,
    onDismiss: Function0<Unit>,
    onCodeChange: Function1<Any?, Unit>,
    onSubmit: Function0<Unit>,
    modifier: Modifier,
    snackbarPublisher: SnackbarPublisherImpl,
    viewModel: NationalCodeViewModel,
    changed: Int,
  ) {
    // For the dialog, title, description and hint go to $onPublishProductDialog, $onResendOtp and
    // $onPreviewStory, and buttonText goes to $onPublishMessageAtBottom. The four callbacks go, in
    // order, to the four fields declared with function types.
    classId = 1
    `$onPublishProductDialog` = title
    `$onResendOtp` = description
    `$onPreviewStory` = hint
    `$onPublishMessageAtBottom` = buttonText
    `$onNavigateToSetting` = onConfirm
    `$onSpecificLocationPermission` = onDismiss
    `$onPublishMessageAtTop` = onCodeChange
    `$onPublishAtBottomHideLatest` = onSubmit
    `$isClientLocationPermitted` = modifier
    `$onRequestMultiplePermission` = snackbarPublisher
    `$viewModel` = viewModel
  }

  public override operator fun invoke(
    p0: Composer,
    p1: Int,
  ) {
    when (classId) {
      0 -> {
        val onPublishMessageAtBottom = `$onPublishMessageAtBottom` as Function1<Any?, Unit>
        val onPublishProductDialog = `$onPublishProductDialog` as Function0<Unit>
        val onResendOtp = `$onResendOtp` as Function0<Unit>
        val onPreviewStory = `$onPreviewStory` as Function0<Unit>
        val isClientLocationPermitted = `$isClientLocationPermitted` as Function1<Any?, Unit>
        val onRequestMultiplePermission = `$onRequestMultiplePermission` as Function1<Any?, Unit>
        val viewModel = `$viewModel` as MainFragmentViewModel
        // The changed mask passed on comes from updateChangedFlags(1), not from the changed value
        // given to the constructor.
        val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(1)
        // Arguments are passed in the order MainScreen declares them, and the fields declared with
        // function types need no cast.
        MainScreen(`$onNavigateToSetting`, `$onSpecificLocationPermission`, `$onPublishMessageAtTop`, onPublishMessageAtBottom, `$onPublishAtBottomHideLatest`, onPublishProductDialog, onResendOtp, onPreviewStory, isClientLocationPermitted, onRequestMultiplePermission, viewModel, p0, updateChangedFlags)
      }

      else -> {
        // Runs for classId 1. These casts undo the dialog constructor's field mapping, so moving
        // an argument to another field there means changing the matching cast here.
        val title = `$onPublishProductDialog` as String
        val description = `$onResendOtp` as String
        val hint = `$onPreviewStory` as String
        val buttonText = `$onPublishMessageAtBottom` as String
        val modifier = `$isClientLocationPermitted` as Modifier
        val snackbarPublisher = `$onRequestMultiplePermission` as SnackbarPublisherImpl
        val viewModel = `$viewModel` as NationalCodeViewModel
        val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(1)
        // The four callback fields return to the onConfirm, onDismiss, onCodeChange and onSubmit
        // positions in the order they were stored.
        NationalCodeDialog(title, description, hint, buttonText, `$onNavigateToSetting`, `$onSpecificLocationPermission`, `$onPublishMessageAtTop`, `$onPublishAtBottomHideLatest`, modifier, snackbarPublisher, viewModel, p0, updateChangedFlags)
      }
    }
  }

  constructor(
    onNavigateToSetting: Function0<Unit>,
    onSpecificLocationPermission: Function0<Unit>,
    onPublishMessageAtTop: Function1<Any?, Unit>,
    onPublishMessageAtBottom: Function1<Any?, Unit>,
    onPublishAtBottomHideLatest: Function0<Unit>,
    onPublishProductDialog: Function0<Unit>,
    onResendOtp: Function0<Unit>,
    onPreviewStory: Function0<Unit>,
    isClientLocationPermitted: Function1<Any?, Unit>,
    onRequestMultiplePermission: Function1<Any?, Unit>,
    viewModel: MainFragmentViewModel,
    changed: Int,
  ) {
    // Each argument lands in the field of the same name, which is the layout the classId 0 branch
    // reads back.
    classId = 0
    `$onNavigateToSetting` = onNavigateToSetting
    `$onSpecificLocationPermission` = onSpecificLocationPermission
    `$onPublishMessageAtTop` = onPublishMessageAtTop
    `$onPublishMessageAtBottom` = onPublishMessageAtBottom
    `$onPublishAtBottomHideLatest` = onPublishAtBottomHideLatest
    `$onPublishProductDialog` = onPublishProductDialog
    `$onResendOtp` = onResendOtp
    `$onPreviewStory` = onPreviewStory
    `$isClientLocationPermitted` = isClientLocationPermitted
    `$onRequestMultiplePermission` = onRequestMultiplePermission
    `$viewModel` = viewModel
  }
}
