/*
 * Builds the navigation action from the login screen to the verify screen, packing the mobile
 * number, resend delay, code length and registration flag into an argument Bundle. Value equality
 * over all four fields makes two directions built from the same values equal.
 */
package net.talladex.carrier.ui.auth.login

import android.os.Bundle

import androidx.navigation.NavDirections

import net.talladex.carrier.R

object LoginFragmentDirections {
    fun fromLoginToVerifyFragment(
        mobile: String,
        resendCodeTime: Long,
        verificationCodeLength: Int,
        isRegistered: Boolean
    ): NavDirections =
        FromLoginToVerifyFragment(mobile, resendCodeTime, verificationCodeLength, isRegistered)

    private class FromLoginToVerifyFragment(
        private val mobile: String,
        private val resendCodeTime: Long,
        private val verificationCodeLength: Int,
        private val isRegistered: Boolean
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The receiving side has to use these exact key strings to read the values back out of
            // the Bundle.
            result.putString("mobile", this.mobile)
            result.putLong("resendCodeTime", this.resendCodeTime)
            result.putInt("verificationCodeLength", this.verificationCodeLength)
            result.putBoolean("isRegistered", this.isRegistered)
            return result
        }

        override fun getActionId(): Int = R.id.fromLoginToVerifyFragment

        override fun hashCode(): Int {
            // A 31-multiplier hash over the same fields that equals compares, so equal objects
            // hash alike. The Int is added as is, and the Boolean contributes its usual 1231 or
            // 1237.
            var result = mobile.hashCode()
            result = 31 * result + resendCodeTime.hashCode()
            result = 31 * result + verificationCodeLength
            result = 31 * result + isRegistered.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FromLoginToVerifyFragment) return false

            if (mobile != other.mobile) return false
            if (resendCodeTime != other.resendCodeTime) return false
            if (verificationCodeLength != other.verificationCodeLength) return false
            if (isRegistered != other.isRegistered) return false

            return true
        }

        override fun toString(): String {
            return "FromLoginToVerifyFragment(mobile=$mobile, resendCodeTime=$resendCodeTime, verificationCodeLength=$verificationCodeLength, isRegistered=$isRegistered)"
        }
    }
}
