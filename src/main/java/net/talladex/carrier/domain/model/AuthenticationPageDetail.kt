/*
 * Holds one authentication screen's title, list of texts and image reference, and lets it travel
 * both through kotlinx serialization and through Android parcels. The companion supplies four
 * preset pages built from string and string-array resources. Parceling writes title, texts and
 * image in that order, and createFromParcel must read them back in exactly the same order.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import net.talladex.carrier.R
import net.talladex.carrier.util.UiText
import net.talladex.carrier.util.UiTextArray

@Serializable
data class AuthenticationPageDetail(
    val title: UiText,
    val texts: UiTextArray,
    val image: String
) : Parcelable {

    companion object {

        /**
         * Of the four presets, only the intro preset has a non-empty image value.
         */
        val DEFAULT_INTRO = AuthenticationPageDetail(
            title = UiText.StringResource(R.string.authentication_page_detail_intro_title),
            texts = UiTextArray.StringArrayResource(R.array.authentication_page_detail_intro_texts),
            image = "https://cdn.example/image.jpg"
        )

        val DEFAULT_STEP1 = AuthenticationPageDetail(
            title = UiText.StringResource(R.string.authentication_page_detail_step1_title),
            texts = UiTextArray.StringArrayResource(R.array.authentication_page_detail_step1_texts),
            image = ""
        )

        val DEFAULT_STEP2 = AuthenticationPageDetail(
            title = UiText.StringResource(R.string.authentication_page_detail_step2_title),
            texts = UiTextArray.StringArrayResource(R.array.authentication_page_detail_step2_texts),
            image = ""
        )

        val DEFAULT_STEP3 = AuthenticationPageDetail(
            title = UiText.StringResource(R.string.authentication_page_detail_step3_title),
            texts = UiTextArray.StringArrayResource(R.array.authentication_page_detail_step3_texts),
            image = ""
        )

        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationPageDetail> =
            object : Parcelable.Creator<AuthenticationPageDetail> {
                // The class loader of this class is passed so that the concrete UiText and
                // UiTextArray types can be resolved. Each !! throws a NullPointerException if the
                // parcel held null at that position.
                override fun createFromParcel(parcel: Parcel): AuthenticationPageDetail {
                    return AuthenticationPageDetail(
                        parcel.readParcelable(AuthenticationPageDetail::class.java.classLoader)!!,
                        parcel.readParcelable(AuthenticationPageDetail::class.java.classLoader)!!,
                        parcel.readString()!!
                    )
                }

                // Used by Android when it unparcels arrays of this type; the slots start as null.
                override fun newArray(size: Int): Array<AuthenticationPageDetail?> {
                    return arrayOfNulls(size)
                }

            }

    }

    /**
     * 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Title and texts go through their own Parcelable writers, each tagged with its class; image
     * is written as a plain string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(title, flags)
        dest.writeParcelable(texts, flags)
        dest.writeString(image)
    }

}
