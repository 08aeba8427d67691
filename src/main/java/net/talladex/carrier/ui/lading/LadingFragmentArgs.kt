/*
 * Carries the lading screen's navigation arguments (a required feedback source and an optional
 * freight) to and from a Bundle under the keys "source" and "appliedFreight". toBundle and
 * fromBundle must use the same keys. Each checks at runtime whether the declared type is
 * Parcelable or Serializable and uses the matching Bundle call.
 */
package net.talladex.carrier.ui.lading

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.Freight

data class LadingFragmentArgs(
  val source: LadingFeedbackSource,
  val appliedFreight: Freight?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Freight implementing both interfaces is stored as
    // Parcelable. If Freight implements neither, the key is not written at all, and fromBundle
    // then reads appliedFreight as null.
    if (Parcelable::class.java.isAssignableFrom(Freight::class.java)) {
      result.putParcelable("appliedFreight", this.appliedFreight as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Freight::class.java)) {
      result.putSerializable("appliedFreight", this.appliedFreight as Serializable?)
    }
    // Unlike the optional freight, the required source has no skip path: an unsupported type
    // throws here.
    if (Parcelable::class.java.isAssignableFrom(LadingFeedbackSource::class.java)) {
      result.putParcelable("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LadingFeedbackSource::class.java)) {
      result.putSerializable("source", this.source as Serializable)
    } else {
      throw UnsupportedOperationException(LadingFeedbackSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @SuppressWarnings("deprecation")
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LadingFragmentArgs {
      // Sets the class loader so Bundle.get can unmarshal the app's own Parcelable classes.
      bundle.classLoader = LadingFragmentArgs::class.java.classLoader
      val __appliedFreight : Freight?
      if (bundle.containsKey("appliedFreight")) {
        if (Parcelable::class.java.isAssignableFrom(Freight::class.java) ||
            Serializable::class.java.isAssignableFrom(Freight::class.java)) {
          __appliedFreight = bundle.get("appliedFreight") as Freight?
        } else {
          throw UnsupportedOperationException(Freight::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __appliedFreight = null
      }
      // A missing key fails at once, before any type check.
      if (!bundle.containsKey("source")) {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      val __source : LadingFeedbackSource?
      if (Parcelable::class.java.isAssignableFrom(LadingFeedbackSource::class.java) ||
          Serializable::class.java.isAssignableFrom(LadingFeedbackSource::class.java)) {
        __source = bundle.get("source") as LadingFeedbackSource?
      } else {
        throw UnsupportedOperationException(LadingFeedbackSource::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key that is present but holds null is also rejected, because the constructor needs a
      // non-null source.
      if (__source == null) {
        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
      }
      return LadingFragmentArgs(__source, __appliedFreight)
    }
  }
}
