/*
 * Holds onboarding content as a version number and three lists of pages, and carries it both
 * through kotlinx serialization and as an Android Parcel. writeToParcel writes the version, then
 * each list as a size count followed by its items, and Creator reads them back in exactly that
 * order, so both methods must change together. Each page parcels itself through OnboardingContent.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class OnBoarding(
    val welcomeOnboardingVersion: Int,
    val welcome: List<OnboardingContent>,
    val commissionScoreEnabled: List<OnboardingContent>,
    val commissionScoreDisabled: List<OnboardingContent>
) : Parcelable {
    companion object {
        /**
         * Version 0 with three empty lists; parceled, it writes four zero ints and no items.
         */
        val DEFAULT: OnBoarding = OnBoarding(0, emptyList(), emptyList(), emptyList())

        @JvmField
        val CREATOR: Parcelable.Creator<OnBoarding> = Creator()
    }

    class Creator : Parcelable.Creator<OnBoarding> {
        override fun createFromParcel(parcel: Parcel): OnBoarding {
            // Reads must mirror writeToParcel: the version, then for each list its size and that
            // many items, so a welcome list of 2 reads the int 2 and then two content records.
            val version = parcel.readInt()
            val welcomeSize = parcel.readInt()
            // Capacity is preset to the read size, so adding the items never regrows the list.
            val welcome = ArrayList<OnboardingContent>(welcomeSize)
            repeat(welcomeSize) {
                welcome.add(OnboardingContent.CREATOR.createFromParcel(parcel))
            }
            val commissionScoreEnabledSize = parcel.readInt()
            val commissionScoreEnabled = ArrayList<OnboardingContent>(commissionScoreEnabledSize)
            repeat(commissionScoreEnabledSize) {
                commissionScoreEnabled.add(OnboardingContent.CREATOR.createFromParcel(parcel))
            }
            val commissionScoreDisabledSize = parcel.readInt()
            val commissionScoreDisabled = ArrayList<OnboardingContent>(commissionScoreDisabledSize)
            repeat(commissionScoreDisabledSize) {
                commissionScoreDisabled.add(OnboardingContent.CREATOR.createFromParcel(parcel))
            }
            return OnBoarding(
                version, welcome, commissionScoreEnabled, commissionScoreDisabled
            )
        }

        override fun newArray(size: Int): Array<OnBoarding?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(welcomeOnboardingVersion)
        dest.writeInt(welcome.size)
        welcome.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(commissionScoreEnabled.size)
        commissionScoreEnabled.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(commissionScoreDisabled.size)
        commissionScoreDisabled.forEach { it.writeToParcel(dest, flags) }
    }
}
