package net.talladex.carrier.ui.location

/**
 * Where the location gate stands: each state is a singleton that compares equal to itself.
 */
sealed interface LocationResolutionState {
    data object NeedPermission : LocationResolutionState
    data object GpsOff : LocationResolutionState
    data object Resolving : LocationResolutionState
    data object ResolvingSlow : LocationResolutionState
    data object Succeeded : LocationResolutionState
    data object Failed : LocationResolutionState
}
