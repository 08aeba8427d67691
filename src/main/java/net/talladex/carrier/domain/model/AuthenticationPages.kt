/*
 * Groups the intro page and three step pages into one value that can be serialized or parceled,
 * and DEFAULT assembles it from the AuthenticationPageDetail presets. To parcel it, each page is
 * written inline, back to back, through its own writeToParcel. Reading calls
 * AuthenticationPageDetail.CREATOR four times, so nothing in the parcel marks where one page ends
 * and the next begins.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationPages(
    val intro: AuthenticationPageDetail,
    val step1: AuthenticationPageDetail,
    val step2: AuthenticationPageDetail,
    val step3: AuthenticationPageDetail
) : Parcelable {

    companion object {

        val DEFAULT = AuthenticationPages(
            intro = AuthenticationPageDetail.DEFAULT_INTRO,
            step1 = AuthenticationPageDetail.DEFAULT_STEP1,
            step2 = AuthenticationPageDetail.DEFAULT_STEP2,
            step3 = AuthenticationPageDetail.DEFAULT_STEP3
        )

        /**
         * Exposed as a static field so Android can find the creator by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationPages> =
            object : Parcelable.Creator<AuthenticationPages> {
                // Kotlin evaluates arguments left to right, so the four reads fill intro, step1,
                // step2 and step3 in the order writeToParcel wrote them; reordering either side
                // would swap pages.
                override fun createFromParcel(parcel: Parcel): AuthenticationPages {
                    return AuthenticationPages(
                        AuthenticationPageDetail.CREATOR.createFromParcel(parcel),
                        AuthenticationPageDetail.CREATOR.createFromParcel(parcel),
                        AuthenticationPageDetail.CREATOR.createFromParcel(parcel),
                        AuthenticationPageDetail.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<AuthenticationPages?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * No file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Pages are written directly rather than with writeParcelable, so no class name is stored
        // before each one; the reader must already know this fixed layout.
        intro.writeToParcel(dest, flags)
        step1.writeToParcel(dest, flags)
        step2.writeToParcel(dest, flags)
        step3.writeToParcel(dest, flags)
    }

}
