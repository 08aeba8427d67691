package net.talladex.carrier.ui.home

/**
 * What HomeActivity's effects report back once they acted on a [HomeActivityState] flag; the view
 * model clears that flag.
 */
sealed interface HomeAction

data object HandledStoredIntentForDeepLinkHandling : HomeAction
data object SMSBroadcastReceiverRegistered : HomeAction
data object SMSBroadcastReceiverUnRegistered : HomeAction
data object LoggedOutNavigation : HomeAction
data object HandledNavigateToLading : HomeAction
data object UserNeedsToReactOnFreightCallResult : HomeAction
data object HandledShowScoreBalanceChangeDialog : HomeAction
data object HandledUpdate : HomeAction
