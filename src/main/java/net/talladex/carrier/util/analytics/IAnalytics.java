/*
 * Declares one analytics hook that takes the current driver profile as its user.
 */
package net.talladex.carrier.util.analytics;

import net.talladex.carrier.domain.model.DriverProfile;

public interface IAnalytics {
    void setUser(DriverProfile driverProfile);
}
