/*
 * Persists the data carried by each list of server commands into the view model's user repository
 * and turns the first qualifying UI command of the list into a CommandState that it writes into
 * the model's _uiState. It runs inside CommandViewModel's viewModelScope, because getCommandList
 * starts it there, so it shares that model's repository and state flow. KeepUpdate and Lading
 * commands are handled wherever they appear in the list. The other handled commands compete for a
 * single slot, tracked by isCommandSet. The update commands take that slot too, but they hand
 * their data to hintUpdate in a new coroutine instead of setting a state.
 */
package net.talladex.carrier.util.command

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.CommandType
import net.talladex.carrier.data.remote.network.model.Command
import net.talladex.carrier.data.remote.network.model.NullableVideoConfigRes
import net.talladex.carrier.data.remote.network.model.freight.NullableFreightRes
import net.talladex.carrier.data.remote.network.model.user.NullableDriverProfileRes
import net.talladex.carrier.util.UpdateSource
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent

class CommandCollector(
    private val model: CommandViewModel
) : FlowCollector<List<Command>> {
    /**
     * Called once per emitted list; commands are handled in list order, so that order decides
     * which UI command wins the slot.
     */
    override suspend fun emit(value: List<Command>) {

        val userRepository=model.userRepository
        // An empty list returns before _uiState is touched, so the state from an earlier list
        // stays; any non-empty list replaces it, with the default CommandState if no UI command
        // sets one.
        if (value.isEmpty()) return

        // Read once per list and turned into a set so each ShowVideoGuide check is a membership
        // test against the ids stored as never-show-again.
        val vidIds = userRepository.getNeverShowAgainVideoIdList().toSet()
        // Stays the default CommandState unless a UI command replaces it, and whatever it holds is
        // written to _uiState after the loop.
        var preventDuplication = CommandState()
        // only the first UI command of the list produces the state
        var isCommandSet = false

        for (command in value) {
            when {
                command.id == CommandType.LoaderFragment.value -> {
                    if (!isCommandSet) {
                        preventDuplication = CommandState(commandType = CommandType.LoaderFragment)
                        isCommandSet = true
                    }
                }

                command.id == CommandType.TermsFragment.value -> {
                    if (!isCommandSet) {
                        preventDuplication = CommandState(commandType = CommandType.TermsFragment)
                        isCommandSet = true
                    }
                }

                command.id == CommandType.KeepUpdate.value -> {
                    // continue moves on to the next command in the list, so a KeepUpdate without
                    // data is skipped without affecting the rest.
                    val data = command.commandData ?: continue
                    /**
                     * save required information
                     */
                    val activeApplicationRes = data.activeApplicationFreight
                    // A null active freight removes the stored one, so the stored active
                    // application follows the latest KeepUpdate. Profile, count and header values
                    // are saved only when present, so an absent field leaves the earlier stored
                    // value.
                    if (activeApplicationRes == null) {
                        userRepository.removeActiveApplication()
                    } else {
                        val activeApplication = NullableFreightRes.DECODER.decode(activeApplicationRes)
                        userRepository.saveActiveApplication(activeApplication)
                    }

                    val profileRes = data.profile
                    if (profileRes != null) {
                        val profile = NullableDriverProfileRes.DECODER.decode(profileRes)
                        userRepository.saveProfile(profile)
                    }

                    data.totalFreightCount?.let { totalFreightCount ->
                        userRepository.saveTotalFreightCount(totalFreightCount)
                    }
                    data.firstHeaderContent?.let { content ->
                        userRepository.saveFirstHeaderContent(content)
                    }
                    data.secondHeaderContent?.let { content ->
                        userRepository.saveSecondHeaderContent(content)
                    }
                }

                command.id == CommandType.UpdateWithStore.value -> {
                    val update = command.commandData?.updateWithBazar ?: continue
                    // The update commands claim the slot but leave preventDuplication unchanged.
                    // With [UpdateWithStore, ShowToast], the toast is ignored and _uiState gets
                    // the default state, while the update is saved by hintUpdate in its own
                    // coroutine, possibly after emit returns.
                    if (!isCommandSet) {
                        // The source is set on the update object before it is handed off,
                        // recording which command type offered it.
                        update.source = UpdateSource.Store
                        model.viewModelScope.launch {
                            model.hintUpdate(update)
                        }
                        isCommandSet = true
                    }
                }

                command.id == CommandType.UpdateWithTalladexSite.value -> {
                    val update = command.commandData?.update ?: continue
                    if (!isCommandSet) {
                        update.source = UpdateSource.TalladexWebSite
                        model.viewModelScope.launch {
                            model.hintUpdate(update)
                        }
                        isCommandSet = true
                    }
                }

                command.id == CommandType.ShowDialog.value -> {
                    if (!isCommandSet) {
                        preventDuplication = CommandState(
                            commandType = CommandType.ShowDialog,
                            dialogData = command.commandData?.dialogData
                        )
                        isCommandSet = true
                    }
                }

                command.id == CommandType.ShowNationalCodeDialog.value -> {
                    if (!isCommandSet) {
                        preventDuplication = CommandState(
                            commandType = CommandType.ShowNationalCodeDialog,
                            dialogData = command.commandData?.dialogData
                        )
                        isCommandSet = true
                    }
                }

                command.id == CommandType.ShowToast.value -> {
                    if (!isCommandSet) {
                        preventDuplication = CommandState(
                            commandType = CommandType.ShowToast,
                            toastMessage = command.commandData?.toastMessage
                        )
                        isCommandSet = true
                    }
                }

                command.id == CommandType.Lading.value -> {
                    /**
                     * update active application in storage & rxBus
                     */
                    val data = command.commandData ?: continue
                    val activeApplicationRes = data.activeApplicationFreight
                    // Same storage step as KeepUpdate, but the result is also published on RxBus,
                    // with a null freight on removal, so subscribers learn of both cases.
                    if (activeApplicationRes == null) {
                        userRepository.removeActiveApplication()
                        RxBus.publisher.onNext(RxEvent.EventActiveLadingAdded(freight = null))

                    } else {
                        val activeApplication = NullableFreightRes.DECODER.decode(activeApplicationRes)
                        userRepository.saveActiveApplication(activeApplication)
                        RxBus.publisher.onNext(RxEvent.EventActiveLadingAdded(freight = activeApplication))
                    }

                }

                command.id == CommandType.ChromeTab.value -> {

                    // A ChromeTab command with no url is skipped without claiming the slot, so a
                    // later UI command in the same list can still win.
                    command.url ?: continue

                    if (!isCommandSet) {
                        preventDuplication = CommandState(
                            commandType = CommandType.ChromeTab,
                            url = command.url
                        )
                        isCommandSet = true
                    }
                }

                command.id == CommandType.AuthenticationDialog.value -> {
                    if (!isCommandSet) {
                        preventDuplication = CommandState(
                            CommandType.AuthenticationDialog,
                            dialogData = command.commandData?.dialogData
                        )
                        isCommandSet = true
                    }
                }
                command.id == CommandType.WalletActivationDialog.value -> {
                    if (!isCommandSet) {
                        preventDuplication = CommandState(
                            CommandType.WalletActivationDialog,
                            dialogData = command.commandData?.dialogData
                        )
                        isCommandSet = true
                    }
                }

                command.id == CommandType.WalletChargeDialog.value -> {
                    if (!isCommandSet) {
                        preventDuplication = CommandState(
                            CommandType.WalletChargeDialog,
                            dialogData = command.commandData?.dialogData
                        )
                        isCommandSet = true
                    }
                }
                command.id == CommandType.AppRatingDialog.value -> {
                    if (!isCommandSet) {
                        preventDuplication = CommandState(
                            CommandType.AppRatingDialog,
                            dialogData = command.commandData?.dialogData
                        )
                        isCommandSet = true
                    }
                }
                command.id == CommandType.ShowCommissionEnabledDialog.value -> {
                    if (!isCommandSet) {
                        preventDuplication = CommandState(CommandType.ShowCommissionEnabledDialog)
                        isCommandSet = true
                    }
                }
                command.id == CommandType.ShowCommissionDisabledDialog.value -> {
                    if (!isCommandSet) {
                        preventDuplication = CommandState(CommandType.ShowCommissionDisabledDialog)
                        isCommandSet = true
                    }
                }


                command.id == CommandType.ShowVideoGuide.value -> {
                    val commandData = command.commandData
                    val videoConfig = commandData?.videoConfig

                    if (!isCommandSet) {
                        // A video whose id is in vidIds is skipped without claiming the slot. With
                        // vidIds {"a"}, id "a" continues to the next command, while a null or
                        // empty id fails the first test and goes on to be shown.
                        if (videoConfig?.id.orEmpty().isNotEmpty() && videoConfig?.id in vidIds)
                            continue

                        // A ShowVideoGuide without a videoConfig is also skipped without claiming
                        // the slot; only a decoded config produces the state.
                        preventDuplication = if (videoConfig != null)
                            CommandState(
                                CommandType.ShowVideoGuide,
                                videoConfig = NullableVideoConfigRes.DECODER.decode(videoConfig)
                            )
                        else continue
                        isCommandSet = true
                    }
                }


                command.id == CommandType.InformationBottomSheet.value -> {
                    if (!isCommandSet) {
                        val commandData = command.commandData
                        val bottomSheetData = commandData?.bottomSheetData
                        // Unlike ShowVideoGuide, a missing bottomSheetData still claims the slot
                        // below, leaving the default state and ignoring later UI commands in this
                        // list.
                        if (bottomSheetData != null)
                            preventDuplication = CommandState(
                                CommandType.InformationBottomSheet,
                                bottomSheetData = bottomSheetData
                            )
                        isCommandSet = true
                    }
                }

                command.id == CommandType.LoaderWarning.value -> {
                    if (!isCommandSet) {
                        val loaderWarningData = command.commandData?.loaderWarningData
                        // Again, missing data still claims the slot and leaves the default state.
                        if (loaderWarningData != null) {
                            // The truck comes from the stored profile at this point, so a profile
                            // saved by an earlier KeepUpdate in the same list has already been
                            // saved before this read.
                            val truck = userRepository.getProfile()?.truck
                            preventDuplication = CommandState(
                                CommandType.LoaderWarning,
                                loaderWarningCommandData = loaderWarningData,
                                driverTruck = truck
                            )
                        }
                        isCommandSet = true
                    }
                }

                else -> continue
            }
        }

        // The state is written once, after the loop, so observers see one CommandState per list
        // rather than one per command.
        model._uiState.update { preventDuplication }
    }

}
