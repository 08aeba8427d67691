/*
 * Builds the navigation actions that leave the keep-update screen, one toward the truck type
 * screen and one toward fleet management. Callers get each action through a companion factory
 * typed as NavDirections, so the private data classes stay hidden. Each action pairs a fixed
 * destination id with a Bundle of its arguments, built anew on every read of arguments. Equality,
 * hashing and toString are written out by hand so that array contents and fixed values are handled
 * consistently.
 */
package net.talladex.carrier.ui.keepupdate

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import net.talladex.carrier.domain.model.LoaderType

class KeepUpdateFragmentDirections private constructor() {
    /**
     * Action to the truck type screen; it has no isEdit field and always sends isEdit as false.
     */
    private data class ActionKeepUpdateFragmentToTruckTypeFragment(
        public val loaderList: Array<Parcelable>? = null,
        public val nextFragment: String,
        public val plateNumber: String? = null,
        public val smartCardNumber: String? = null
    ) : NavDirections {
        public override val actionId: Int =
                net.talladex.carrier.R.id.action_keepUpdateFragment_to_truckTypeFragment


        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null loaderList is stored as a null entry under its key rather than being left
                // out, and the same holds for the nullable strings below.
                result.putParcelableArray("loaderList", this.loaderList)
                result.putString("nextFragment", this.nextFragment)
                // isEdit is fixed here, so the destination reads false for every action of this
                // type.
                result.putBoolean("isEdit", false)
                result.putString("plateNumber", this.plateNumber)
                result.putString("smartCardNumber", this.smartCardNumber)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionKeepUpdateFragmentToTruckTypeFragment) {
                return false
            }
            // A data class compares arrays by identity, so contentEquals is used to compare
            // loaderList element by element; two null lists count as equal.
            if (!loaderList.contentEquals(other.loaderList)) {
                return false
            }
            if (nextFragment != other.nextFragment) {
                return false
            }
            if (plateNumber != other.plateNumber) {
                return false
            }
            if (smartCardNumber != other.smartCardNumber) {
                return false
            }
            return true
        }

        public override fun hashCode(): Int {
            var result = loaderList?.contentHashCode() ?: 0
            result = 31 * result + nextFragment.hashCode()
            // The constant false mirrors the fixed isEdit value; it adds the same amount to every
            // hash, so it does not change which actions are equal.
            result = 31 * result + false.hashCode()
            result = 31 * result + (plateNumber?.hashCode() ?: 0)
            result = 31 * result + (smartCardNumber?.hashCode() ?: 0)
            return result
        }

        /**
         * contentToString prints the array's elements, or "null" when loaderList is null.
         */
        public override fun toString(): String = 
                "ActionKeepUpdateFragmentToTruckTypeFragment(loaderList=${loaderList.contentToString()}, nextFragment=$nextFragment, isEdit=false, plateNumber=$plateNumber, smartCardNumber=$smartCardNumber)"
    }

    /**
     * Action to fleet management, where isEdit and the loader are passed through from the caller.
     */
    private data class ActionKeepUpdateFragmentToFleetManagementFragment(
        public val nextFragment: String? = null,
        public val isEdit: Boolean = false,
        public val currentLoader: LoaderType? = null,
        public val plateNumber: String? = null,
        public val smartCardNumber: String? = null
    ) : NavDirections {
        public override val actionId: Int =
                net.talladex.carrier.R.id.action_keepUpdateFragment_to_fleetManagementFragment


        /**
         * The casts below are checked only at run time, and only the branch matching the actual
         * supertype of LoaderType runs.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("nextFragment", this.nextFragment)
                result.putBoolean("isEdit", this.isEdit)
                // If LoaderType is neither Parcelable nor Serializable, no currentLoader entry is
                // written at all.
                if (Parcelable::class.java.isAssignableFrom(LoaderType::class.java)) {
                    result.putParcelable("currentLoader", this.currentLoader as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LoaderType::class.java)) {
                    result.putSerializable("currentLoader", this.currentLoader as Serializable?)
                }
                result.putString("plateNumber", this.plateNumber)
                result.putString("smartCardNumber", this.smartCardNumber)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionKeepUpdateFragmentToFleetManagementFragment) {
                return false
            }
            if (nextFragment != other.nextFragment) {
                return false
            }
            if (isEdit != other.isEdit) {
                return false
            }
            // currentLoader is compared with its own equals, unlike the array in the truck type
            // action.
            if (currentLoader != other.currentLoader) {
                return false
            }
            if (plateNumber != other.plateNumber) {
                return false
            }
            if (smartCardNumber != other.smartCardNumber) {
                return false
            }
            return true
        }

        public override fun hashCode(): Int {
            var result = nextFragment?.hashCode() ?: 0
            result = 31 * result + isEdit.hashCode()
            result = 31 * result + (currentLoader?.hashCode() ?: 0)
            result = 31 * result + (plateNumber?.hashCode() ?: 0)
            result = 31 * result + (smartCardNumber?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String = 
                "ActionKeepUpdateFragmentToFleetManagementFragment(nextFragment=$nextFragment, isEdit=$isEdit, currentLoader=$currentLoader, plateNumber=$plateNumber, smartCardNumber=$smartCardNumber)"
    }

    public companion object {
        /**
         * nextFragment is the only argument without a default, so callers must always pass it.
         */
        public fun actionKeepUpdateFragmentToTruckTypeFragment(
            loaderList: Array<Parcelable>? = null,
            nextFragment: String,
            plateNumber: String? = null,
            smartCardNumber: String? = null
        ): NavDirections = ActionKeepUpdateFragmentToTruckTypeFragment(
            loaderList,
            nextFragment, plateNumber, smartCardNumber)

        /**
         * Every argument has a default, so calling this with none yields an action with null
         * strings, no loader and isEdit false.
         */
        public fun actionKeepUpdateFragmentToFleetManagementFragment(
            nextFragment: String? = null,
            isEdit: Boolean = false,
            currentLoader: LoaderType? = null,
            plateNumber: String? = null,
            smartCardNumber: String? = null
        ): NavDirections = ActionKeepUpdateFragmentToFleetManagementFragment(
            nextFragment, isEdit, currentLoader, plateNumber, smartCardNumber)
    }
}
