/*
 * Declares app-wide analytics events for an automatic sign-out and for a referral type.
 */
package net.talladex.carrier.util.analytics;

import net.talladex.carrier.util.referrer.ReferralType;

public interface IAppScopeEventLogger {
    void logAutoSignOut();

    void logReferrer(ReferralType referralType);
}
