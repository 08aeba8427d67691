/*
 * Holds the immutable snapshot that the home effects read. Each should flag triggers one effect,
 * and the nullable field beside it carries that effect's payload, for example callResultFreight
 * for shouldNavigateToCallResult. A null payload makes the effect skip its work while it still
 * reports the effect handled.
 */
package net.talladex.carrier.ui.home

import net.talladex.carrier.data.model.Update
import net.talladex.carrier.domain.enums.Environment
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.ScoreBalanceChange

data class HomeActivityState(
    val shouldNavigateToLogin: Boolean,
    val shouldNavigateToCallResult: Boolean,
    val callResultFreight: Freight?,
    val shouldNavigateToLading: Boolean,
    val ladingFreight: Freight?,
    val ladingFeedbackSource: LadingFeedbackSource,
    val shouldHandleStoredDeepLink: Boolean,
    val shouldHandleUpdate: Boolean,
    val update: Update?,
    val shouldShowScoreBalanceChangeDialog: Boolean,
    val scoreBalanceChange: ScoreBalanceChange?,
    val environment: Environment?,
    val shouldRegisterSMSBroadcastReceiver: Boolean,
    val shouldUnregisterSMSBroadcastReceiver: Boolean,
)
