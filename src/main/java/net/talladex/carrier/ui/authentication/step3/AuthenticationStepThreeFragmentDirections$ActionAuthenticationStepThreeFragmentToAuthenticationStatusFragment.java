/*
 * Navigation action from authentication step three to the authentication status screen. It holds
 * no fields, so all instances are equal and share one hash, and its arguments always carry
 * isFromAuthWizard set to true.
 */
package net.talladex.carrier.ui.authentication.step3;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import net.talladex.carrier.R;

public final class AuthenticationStepThreeFragmentDirections$ActionAuthenticationStepThreeFragmentToAuthenticationStatusFragment implements NavDirections {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof AuthenticationStepThreeFragmentDirections$ActionAuthenticationStepThreeFragmentToAuthenticationStatusFragment;
    }

    @Override
    public final int getActionId() {
        return R.id.action_authenticationStepThreeFragment_to_authenticationStatusFragment;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so a caller that changes it does not affect later
        // calls.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromAuthWizard", true);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Fixed hash that agrees with equals treating every instance as equal; 1231 is also what
        // Boolean.hashCode returns for true.
        return 1231;
    }

    @Override
    public final String toString() {
        return "ActionAuthenticationStepThreeFragmentToAuthenticationStatusFragment(isFromAuthWizard=true)";
    }
}
