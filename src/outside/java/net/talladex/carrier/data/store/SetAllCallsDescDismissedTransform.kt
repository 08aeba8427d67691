package net.talladex.carrier.data.store

// Sets one of the "description dismissed" flags of the preferences; which flag is picked by `variant`.
class SetAllCallsDescDismissedTransform(
    private val dismissed: Boolean,
    private val variant: Int,
) {
    suspend operator fun invoke(preferences: AppPreferences): AppPreferences {
        // Any variant outside 0..3, negatives included, sets the blocked-calls flag; copy leaves
        // every other flag unchanged.
        return when (variant) {
            0 -> preferences.copy(allCallsDescDismissed = dismissed)
            1 -> preferences.copy(outgoingCallsDescDismissed = dismissed)
            2 -> preferences.copy(missedCallsDescDismissed = dismissed)
            3 -> preferences.copy(incomingCallsDescDismissed = dismissed)
            else -> preferences.copy(blockedCallsDescDismissed = dismissed)
        }
    }
}
