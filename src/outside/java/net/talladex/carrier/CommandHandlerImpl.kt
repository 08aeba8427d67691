/*
 * Turns each list of server commands it observes as an androidx.lifecycle Observer into
 * navigation, dialogs, app-update handling or stored state. onChanged walks the list in order and
 * matches each command's numeric id against the CommandType values. Persistence goes through
 * userRepository, updates go through appUpdater, and dialog actions call back into
 * commandViewModel. A local flag lets at most one UI command per list get past its flag check. The
 * data-only commands KeepUpdate and Lading are not guarded by that flag.
 */
package net.talladex.carrier

import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController

import io.sentry.util.InitUtil
import io.sentry.util.LogUtils

import kotlin.uuid.UuidKt

import net.talladex.carrier.data.remote.network.model.Command
import net.talladex.carrier.data.remote.network.model.NullableVideoConfigRes
import net.talladex.carrier.data.remote.network.model.freight.NullableFreightRes
import net.talladex.carrier.data.remote.network.model.user.NullableDriverProfileRes
import net.talladex.carrier.domain.enums.PriceUnit
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.VideoConfig
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.ui.fleet.truckType.TruckTypeFragmentArgs
import net.talladex.carrier.ui.keepupdate.KeepUpdateFragment
import net.talladex.carrier.util.AppUpdater
import net.talladex.carrier.util.DialogHelper
import net.talladex.carrier.util.UpdateSource
import net.talladex.carrier.util.command.CommandViewModel
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import net.talladex.carrier.util.ext.with

import org.koin.core.component.KoinComponent

/**
 * SharedFunction0Lambda and SharedFunction3Lambda reach context, navController, userRepository and
 * lifecycleOwner through this type when they finish a rating dialog.
 */
class CommandHandlerImpl(
    var context: Context,
    var lifecycleOwner: LifecycleOwner,
    var navController: NavHostController,
    val userRepository: IUserRepository,
    val appUpdater: AppUpdater,
) : CommandHandler, Observer<Any?>, KoinComponent {

    /**
     * onChanged reads this when it dispatches ShowNationalCodeDialog, either commission dialog,
     * and WalletActivationDialog with a message. The authentication and wallet-charge dialogs read
     * it later, when their positive action fires. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commandViewModel: CommandViewModel

    /**
     * onChanged compares Command.id against value. An id with no entry here, or an entry with no
     * branch in onChanged, falls to the else case and is ignored.
     */
    enum class CommandType(val value: Int) {
        SimpleMessage(2),
        LoaderFragment(20),
        TermsFragment(21),
        KeepUpdate(22),
        UpdateWithTalladexSite(23),
        UpdateWithStore(24),
        ShowDialog(25),
        ShowNationalCodeDialog(26),
        ShowToast(27),
        Lading(28),
        ChromeTab(29),
        AuthenticationDialog(30),
        WalletActivationDialog(31),
        WalletChargeDialog(32),
        AppRatingDialog(33),
        ShowCommissionEnabledDialog(34),
        ShowCommissionDisabledDialog(35),
        @Deprecated("Not handled")
        ShowScoreGuide(36),
        ShowVideoGuide(37),
    }

    /**
     * Expects a List<Command>. The cast throws ClassCastException for any other non-null value,
     * and a null or empty list does nothing.
     */
    override fun onChanged(o: Any?) {
        if (o != null) {
            val list: List<Command> = o as List<Command>
            if (list.isNotEmpty()) {
                // Set once a command that shows UI has been handled; later ones of that kind are skipped
                var auxiliaryFlag = false
                // Commands run in list order, so the first UI command wins. For example, with
                // [ShowToast, ShowDialog] only the snack shows, while a KeepUpdate anywhere in
                // that list still saves its data.
                for (command in list) {
                    when (command.id) {
                        CommandType.LoaderFragment.value -> {
                            // These two destination skips use continue, so they leave the flag
                            // unset and a later UI command in the same list can still act.
                            if (navController.currentDestination?.id == R.id.keepUpdateFragment) {
                                continue
                            }
                            if (navController.currentDestination?.id == R.id.verifyFragment) {
                                continue
                            }
                            if (auxiliaryFlag) {
                                continue
                            }
                            val driverProfile = userRepository.getProfile()
                            // Navigation happens only when truckTypeFragment is not among the
                            // visible entries. The flag is still set afterwards, so a skipped
                            // navigation also blocks later UI commands.
                            val backStackEvents = navController.visibleEntries.value.filter {
                                it.destination.id == R.id.truckTypeFragment
                            }
                            if (backStackEvents.isEmpty()) {
                                // Plate and smart card number come from the saved profile and are
                                // null when no profile or truck is stored.
                                navController.navigate(R.id.truckTypeFragment, TruckTypeFragmentArgs(
                                    null,
                                    KeepUpdateFragment::class.java.name,
                                    false,
                                    driverProfile?.truck?.licensePlate,
                                    driverProfile?.truck?.smartCardNumber
                                ).toBundle(), null)
                            }
                        }
                        CommandType.TermsFragment.value -> {
                            if (auxiliaryFlag) continue
                            LogUtils.navigateSafe(navController, R.id.termsFragment, null)
                        }
                        // Shows nothing here and never sets the flag.
                        CommandType.SimpleMessage.value -> {
                            continue
                        }
                        CommandType.KeepUpdate.value -> {
                            // A null commandData returns from onChanged, so commands after this
                            // one in the list are not handled either.
                            if (command.commandData == null) return
                            // Keeps the stored active application in step with the payload: no
                            // freight clears it, otherwise the decoded freight replaces it.
                            if (command.commandData?.activeApplicationFreight == null) {
                                userRepository.removeActiveApplication()
                            } else {
                                val freight = NullableFreightRes.DECODER.decode(command.commandData?.activeApplicationFreight) as Freight
                                userRepository.saveActiveApplication(freight)
                            }

                            // Save profile, total freight count and header contents
                            if (command.commandData?.profile!=null) {
                                val driver =
                                    NullableDriverProfileRes.DECODER.decode(command.commandData?.profile) as DriverProfile
                                userRepository.saveProfile(driver)
                            }
                            // The count and each header content are saved only when present, so
                            // this code leaves stored values alone for absent fields.
                            // totalFreightCount is narrowed with toInt().
                            command.commandData?.totalFreightCount?.let {
                                userRepository.saveTotalFreightCount(it.toInt())
                            }
                            command.commandData?.firstHeaderContent?.let {
                                userRepository.saveFirstHeaderContent(it)
                            }
                            command.commandData?.secondHeaderContent?.let {
                                userRepository.saveSecondHeaderContent(it)
                            }
                            // Ends with continue, so the data sync never sets the flag and never
                            // blocks a later UI command.
                            continue
                        }
                        CommandType.UpdateWithTalladexSite.value -> {
                            // The null check comes before the flag check. A missing update payload
                            // therefore returns from onChanged even after a UI command has already
                            // run.
                            if (command.commandData?.update == null) return
                            if (auxiliaryFlag) continue
                            appUpdater.handleUpdate(
                                context,
                                command.commandData?.update!!,
                                UpdateSource.TalladexWebSite,
                                ProgressDialog::show
                            )
                            // The source is stamped on the same update object after it is handed
                            // to appUpdater, so the saved update records TalladexWebSite.
                            command.commandData?.update!!.source = UpdateSource.TalladexWebSite
                            userRepository.saveUpdate(command.commandData?.update!!)
                        }
                        CommandType.UpdateWithStore.value -> {
                            if (command.commandData?.updateWithBazar == null) return
                            if (auxiliaryFlag) continue
                            appUpdater.handleUpdate(
                                context,
                                command.commandData?.updateWithBazar!!,
                                UpdateSource.Store,
                                ProgressDialog::show
                            )
                            // Same sequence as the site update, but with updateWithBazar and
                            // UpdateSource.Store.
                            command.commandData?.updateWithBazar!!.source = UpdateSource.Store
                            userRepository.saveUpdate(command.commandData?.updateWithBazar!!)
                        }
                        CommandType.ShowDialog.value -> {
                            if (auxiliaryFlag) continue
                            // commandData itself is dereferenced with !!, while a missing
                            // dialogData, message or button text falls back to string resources.
                            val message = command.commandData!!.dialogData?.message
                                ?: context.getString(R.string.err_getting_data)
                            val positiveButtonText = command.commandData!!.dialogData?.positiveButtonText
                                ?: context.getString(R.string.ok)
                            DialogHelper.getSimpleDialog(
                                context,
                                message,
                                positiveButtonText,
                                cancelable = true
                            ).show()
                        }
                        CommandType.ShowNationalCodeDialog.value -> {
                            if (auxiliaryFlag) continue
                            val dialog = DialogHelper.getNationalCodeDialogBuilder(
                                context,
                                title = command.commandData!!.dialogData?.title,
                                message = command.commandData!!.dialogData?.message,
                                positiveButtonText = command.commandData!!.dialogData?.positiveButtonText,
                                negativeButtonText = command.commandData!!.dialogData?.negativeButtonText,
                                commandViewModel,
                                navController
                            ).dialog
                            // setCancelable(false) stops back presses and outside touches from
                            // closing the dialog, so only its own buttons end it.
                            dialog.setCancelable(false)
                            dialog.show()
                        }
                        CommandType.ShowToast.value -> {
                            if (auxiliaryFlag) continue
                            // A missing toastMessage shows nothing but still sets the flag.
                            val message = command.commandData?.toastMessage
                            if (message != null)
                                InitUtil.snack(context, message)
                        }
                        CommandType.Lading.value -> {
                            // Unlike KeepUpdate, this branch publishes EventActiveLadingAdded on
                            // RxBus, carrying the freight or null. The repository is updated
                            // before the event is published in both cases.
                            if (command.commandData == null) return
                            val activeFreight =
                                command.commandData!!.activeApplicationFreight
                            if (activeFreight != null) {
                                // Save active freight and fire event.
                                val freight = NullableFreightRes.DECODER.decode(
                                    activeFreight
                                ) as Freight
                                userRepository.saveActiveApplication(freight)
                                RxBus.publisher.onNext(RxEvent.EventActiveLadingAdded(freight))
                            } else {
                                userRepository.removeActiveApplication()
                                RxBus.publisher.onNext(RxEvent.EventActiveLadingAdded(null))
                            }
                            continue
                        }
                        CommandType.ChromeTab.value -> {
                            // A null url returns from onChanged and drops the rest of the list.
                            if (command.url == null) return
                            if (auxiliaryFlag) continue
                            val pm = context.packageManager
                            // Builds the launch intent for package net.talladex.carrier and
                            // attaches the url as its data before starting it.
                            val launchIntent = pm.getLaunchIntentForPackage("net.talladex.carrier")
                            launchIntent?.data = Uri.parse(command.url)
                            context.startActivity(launchIntent)
                        }
                        CommandType.AuthenticationDialog.value -> {
                            if (auxiliaryFlag) continue
                            // Each text falls back to its own string resource. The negative action
                            // does nothing, and the positive one calls
                            // commandViewModel.requestAuthentication() only when tapped.
                            val dialog = DialogHelper.getTwoButtonGreenDialog(
                                context,
                                command.commandData?.dialogData?.message
                                    ?: this.context.getString(R.string.dialog_authentication_title),
                                command.commandData?.dialogData?.positiveButtonText
                                    ?: this.context.getString(R.string.start),
                                command.commandData?.dialogData?.negativeButtonText
                                    ?: this.context.getString(R.string.i_will_do_it_later),
                                onNegative = { },
                                onPositive = {
                                    commandViewModel.requestAuthentication()
                                }
                            )
                            dialog.show()
                        }
                        CommandType.WalletActivationDialog.value -> {
                            if (auxiliaryFlag) continue
                            // The message is parsed with String.toInt and integer-divided by 10.
                            // For example, "125000" gives 12500, which %,d formats as "12,500";
                            // the comma is swapped for the separator, then a space and the TOMAN
                            // unit are appended. A null message shows no dialog but still sets the
                            // flag.
                            val amountAsDouble = command.commandData?.dialogData?.message
                            if (amountAsDouble != null) {
                                val amount = amountAsDouble.toInt() / 10
                                val priceUnit = PriceUnit.TOMAN.value.asString(context)
                                // Thousands separated with the Arabic thousands separator
                                val amountString = String.format("%,d", amount)
                                    .replace(',', '\u066c') + " " + priceUnit
                                DialogHelper.showWalletActivationDialog(
                                    context,
                                    amountString,
                                    commandViewModel
                                )
                            }
                        }
                        CommandType.WalletChargeDialog.value -> {
                            if (auxiliaryFlag) continue

                            // Title and message may be null. Confirming calls
                            // commandViewModel.onInternalWalletConfirmed().
                            DialogHelper.showWalletChargeDialog(
                                context,
                                command.commandData?.dialogData?.title,
                                command.commandData?.dialogData?.message,
                                { commandViewModel.onInternalWalletConfirmed() },
                            )
                        }
                        CommandType.AppRatingDialog.value -> {
                            if (auxiliaryFlag) continue
                            // The callback sends the rate through userRepository, bound to
                            // lifecycleOwner, and disables the view while loading. On success, 5
                            // calls UuidKt.launchRatingIntent, any rate below 5 opens
                            // feedbackFragment, and a rate above 5 only dismisses.
                            // SharedFunction3Lambda kind 0 repeats these steps.
                            DialogHelper.getRatingDialog(
                                context,
                                command.commandData?.dialogData?.title,
                                command.commandData?.dialogData?.message,
                                command.commandData?.dialogData?.positiveButtonText,
                                { view, rate, dialog ->
                                    userRepository.sendAppRating(rate)
                                        .with(lifecycleOwner)
                                        .doOnLoading {
                                            view.isEnabled = false
                                        }
                                        .doOnSuccess {
                                            if (rate == 5) {
                                                UuidKt.launchRatingIntent(context)
                                            } else if (rate < 5) {
                                                navController.navigate(R.id.feedbackFragment, null, null)
                                            }
                                            dialog.dismiss()
                                        }
                                }
                            ).show()
                        }
                        CommandType.ShowCommissionEnabledDialog.value -> {
                            if (auxiliaryFlag) continue
                            // Both commission commands show the same dialog type and differ only
                            // in which onboardings entry of the stored config they pass.
                            DialogHelper.getCommissionScoreActivationDialog(context, commandViewModel.userRepository.getConfig().onBoardings.commissionScoreEnabled).show()
                        }
                        CommandType.ShowCommissionDisabledDialog.value -> {
                            if (auxiliaryFlag) continue
                            DialogHelper.getCommissionScoreActivationDialog(context, commandViewModel.userRepository.getConfig().onBoardings.commissionScoreDisabled).show()
                        }
                        CommandType.ShowVideoGuide.value -> {
                            if (auxiliaryFlag) continue
                            // From fleetManagementFragment, that screen is popped first. When
                            // LogUtils.backStackContains(navController) is true, the stack pops up
                            // to and including truckTypeFragment; otherwise it pops one entry.
                            if (navController.currentDestination?.id == R.id.fleetManagementFragment) {
                                if (LogUtils.backStackContains(navController))
                                    navController.popBackStack(R.id.truckTypeFragment, true)
                                else navController.popBackStack()
                            }

                            // Nothing navigates without videoConfig, yet the flag is still set.
                            // The four decoded values travel in a Bundle under the string keys
                            // screenTitle, videoUrl, disableButtonText and enableButtonText.
                            command.commandData?.videoConfig?.let { videoConfigRaw ->
                                val videoConfig =
                                    NullableVideoConfigRes.DECODER.decode(videoConfigRaw) as VideoConfig
                                val screenTitle = videoConfig.screenTitle
                                val videoUrl = videoConfig.url
                                val disableButtonText = videoConfig.disableButtonText
                                val enableButtonText = videoConfig.enableButtonText
                                LogUtils.navigateSafe(
                                    navController,
                                    R.id.videoGuideFragment,
                                    Bundle().apply {
                                        putString("screenTitle", screenTitle)
                                        putString("videoUrl", videoUrl)
                                        putString("disableButtonText", disableButtonText)
                                        putString("enableButtonText", enableButtonText)
                                    }
                                )
                            }
                        }
                        else -> continue
                    }
                    // Reached by every branch that neither continues nor returns: each UI command
                    // past its flag check, including ones that ended up showing nothing.
                    auxiliaryFlag = true
                }
            }
        }
    }

}
