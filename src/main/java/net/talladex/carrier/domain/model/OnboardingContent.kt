/*
 * Holds one onboarding page as title, description and image strings, serializable and parcelable.
 * The three strings are written and read in that same order, and OnBoarding embeds these records
 * directly in its list encoding.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingContent(
    val title: String, val description: String, val image: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingContent> = Creator()
    }

    class Creator : Parcelable.Creator<OnboardingContent> {
        override fun createFromParcel(parcel: Parcel): OnboardingContent {
            // Arguments are evaluated in order, which matches the write order; !! throws a
            // NullPointerException if the parcel holds a null string.
            return OnboardingContent(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OnboardingContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(image)
    }
}
